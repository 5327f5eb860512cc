/*
 * Shows the saved world clocks as an edge panel. It inflates its layout, loads every clock row
 * from the database into a WorldClockEdgeAdapter, and colours the panel from a stored preference.
 * The edit button opens WorldClockActivity. While the view is attached to a window it listens on
 * the default EventBus and reloads the list or the background when matching events arrive. Only
 * the single-argument constructor runs init; the other two leave the views and the adapter unset.
 */
package com.lorsaria.calnodex.activities.worldclock;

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
import com.lorsaria.calnodex.activities.eventbus.Events;
import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.activities.worldclock.list.WorldClockEdgeAdapter;
import database.AppDatabase;
import worldclock.data.WorldClockData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WorldClockView extends ConstraintLayout implements WorldClockEdgeAdapter.OnWorldClockEdgeItemClickListener {

    private Context mContext;
    private View view;
    private CustomRecyclerView rvEdgeApplicationView;
    private RelativeLayout rlWorldClockMain;
    private AppCompatButton btnEditWorldClock;
    private WorldClockEdgeAdapter worldClockEdgeAdapter;
    /**
     * updateEdgeList replaces this reference with a fresh query result rather than changing it in
     * place.
     */
    private List<WorldClockData> lstWorldEdgeClock = new ArrayList<>();

    public WorldClockView(Context context) {
        super(context);
        init(context);

    }

    public WorldClockView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public WorldClockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * findView must come before the recycler and background setup, because both use the views it
     * looks up.
     */
    private void init(Context context) {
        mContext = context;
        view = inflate(getContext(), R.layout.view_worldclock_edge, this);
        findView();
        setupAppEdgeRecycler();
        updateBackground();
        btnClickListener();
    }

    private void btnClickListener() {
        btnEditWorldClock.setOnClickListener(view -> {
            // The event is posted sticky, so subscribers that register after this point still
            // receive HIDE.
            EventBus.getDefault().postSticky(new Events.WrapperViewEvents(Events.EventType.HIDE));
            Intent intent = new Intent(mContext, WorldClockActivity.class);
            // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TOP reuses an
            // existing WorldClockActivity in that task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });
    }

    private void findView() {
        rvEdgeApplicationView = (CustomRecyclerView) view.findViewById(R.id.rvEdgeApplicationView);
        rlWorldClockMain = (RelativeLayout) view.findViewById(R.id.rlWorldClockMain);
        btnEditWorldClock = (AppCompatButton) view.findViewById(R.id.btnEditWorldClock);
    }

    private void updateBackground() {
        // An empty string means no colour was saved. A stored value that Color.parseColor cannot
        // read makes it throw.
        String backgroundColor = AppPref.getInstance(mContext).getValue("BG_World_Clock", "");
        if (backgroundColor.equals("")) {
            rlWorldClockMain.setBackgroundColor(Color.parseColor("#5D5555"));
        } else {
            rlWorldClockMain.setBackgroundColor(Color.parseColor(backgroundColor));
        }
    }

    private void setupAppEdgeRecycler() {
        // The adapter is still null on this first call, so updateEdgeList only loads the list, and
        // the list is then handed to the new adapter.
        updateEdgeList();
        worldClockEdgeAdapter = new WorldClockEdgeAdapter(mContext, this, true);
        worldClockEdgeAdapter.setData(lstWorldEdgeClock);
        rvEdgeApplicationView.setAdapter(worldClockEdgeAdapter);
    }

    private void updateEdgeList() {
        // getAll returns a List directly, so the query runs on the calling thread.
        lstWorldEdgeClock = AppDatabase.getInstance(mContext.getApplicationContext()).getDatabase().worldClockDao().getAll();
        if (worldClockEdgeAdapter != null)
            worldClockEdgeAdapter.setData(lstWorldEdgeClock);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registration is paired with the unregister in onDetachedFromWindow, so events arrive
        // only while the view is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);

        // This clears every sticky event on the default bus, including the HIDE posted by the edit
        // button and any posted elsewhere.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Subscribe()
    public void onEventBus(Events.WrapperViewEvents wrapperEvents) {
        // Event types are compared by their string names, so a message whose toString matches is
        // enough.
        if (wrapperEvents.getMessage().toString().equals(Events.EventType.UPDATE_WORLDCLOCK.toString()))
            updateEdgeList();
        if (wrapperEvents.getMessage().toString().equals(Events.EventType.UPDATE_World_Clock_BG.toString()))
            updateBackground();
    }


    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public void onEdgeItemClick(WorldClockData applicationData) {

    }
}
