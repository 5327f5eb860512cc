/*
 * A panel that lists alarm records from the app database and opens AlarmEdgeActivity for editing.
 * Only the one-argument constructor runs init, which inflates the layout, finds views, sets the
 * edit handler, loads the list into an adapter and applies the stored background color. While
 * attached to a window it is registered on the default EventBus. There it reloads the list on
 * UPDATE_ALARM_LIST events and the background on UPDATE_Alarm_BG events. On detach it unregisters
 * and removes every sticky event from the bus.
 */
package com.lorsaria.calnodex.activities.alarm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.module.storage.AppPref;
import com.common.module.view.CustomRecyclerView;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.alarm.list.AlarmEdgeAdapter;
import com.lorsaria.calnodex.activities.eventbus.Events;
import org.greenrobot.eventbus.EventBus;
import database.AppDatabase;
import app.alarm.dao.Contact;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AlarmEdgeView extends ConstraintLayout implements AlarmEdgeAdapter.OnEdgeAlarmItemClickListener {

    private RelativeLayout rlAlarmMain;
    private View view;

    CustomRecyclerView rvEdgeAlarm;
    AppCompatButton btnEditAlarm;

    private Context mContext;

    private AlarmEdgeAdapter alarmEdgeAdapter;
    private List<Contact> lstAlarmData;

    public AlarmEdgeView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Unlike the one-argument constructor, this one does not call init, so no layout is inflated
     * and the view fields stay unset.
     */
    public AlarmEdgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlarmEdgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context) {
        this.mContext = context;
        // With this view as root, the layout is attached as its child and inflate returns this, so
        // findViews searches the inflated children.
        view = inflate(getContext(), R.layout.view_alarm_edge, this);
        findViews();
        btnEditAlarmClickListener();
        setupAppRecycler();
        updateBackground();
    }

    private void findViews() {
        rlAlarmMain = view.findViewById(R.id.rlAlarmMain);
        rvEdgeAlarm = view.findViewById(R.id.rvEdgeAlarm);
        btnEditAlarm = view.findViewById(R.id.btnEditAlarm);
    }


    private void btnEditAlarmClickListener() {
        btnEditAlarm.setOnClickListener(v -> {
            // The HIDE event is posted as sticky so that subscribers which register later still
            // receive it.
            EventBus.getDefault().postSticky(new Events.WrapperViewEvents(Events.EventType.HIDE));
            Intent intent = new Intent(mContext, AlarmEdgeActivity.class);
            // NEW_TASK is needed because mContext is not necessarily an Activity. CLEAR_TOP clears
            // any activities above an existing instance in its task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);
        });
    }

    private void updateBackground() {
        // An empty default means no color was saved. A saved value must be a string
        // Color.parseColor accepts, or parsing throws IllegalArgumentException.
        String bgColor = AppPref.getInstance(mContext).getValue("BG_Alarm","");
        if (bgColor.equals("")){
            rlAlarmMain.setBackgroundColor(Color.parseColor("#5D5555"));
        }else {
            rlAlarmMain.setBackgroundColor(Color.parseColor(bgColor));
        }
    }

    private void setupAppRecycler() {
        // The adapter is still null here, so updateList only loads the list and skips notifying.
        // The next lines hand that list to the new adapter.
        updateList();
        alarmEdgeAdapter = new AlarmEdgeAdapter(mContext, this);
        alarmEdgeAdapter.setData(lstAlarmData);
        rvEdgeAlarm.setAdapter(alarmEdgeAdapter);
    }

    private void updateList() {
        // The query runs synchronously on the calling thread: the UI thread from init, and the
        // posting thread for events, since the subscription uses the default thread mode.
        lstAlarmData = AppDatabase.getInstance(mContext.getApplicationContext())
                .getDatabase().alarmDao().getAll();
        if (alarmEdgeAdapter != null) {
            alarmEdgeAdapter.setData(lstAlarmData);
            alarmEdgeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with the unregister in onDetachedFromWindow, so the bus holds
        // this view only while it is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // This clears sticky events of every type on the default bus, including the HIDE event
        // posted by the edit button.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Subscribe
    public void onEventBus(Events.WrapperViewEvents wrapperViewEvents) {
        // Both checks run independently and compare by enum name through toString, so a single
        // event triggers at most the one action that matches its type.
        if (wrapperViewEvents.getMessage().toString().equals
                (Events.EventType.UPDATE_ALARM_LIST.toString())) {
            updateList();
        }

        if (wrapperViewEvents.getMessage().toString().equals
                (Events.EventType.UPDATE_Alarm_BG.toString())) {
            updateBackground();
        }
    }


    /**
     * Taps on list rows are delivered here and ignored.
     */
    @Override
    public void onEdgeAlarmItemClick(Contact alarmData) {

    }
}
