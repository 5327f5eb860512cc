/*
 * A list of saved alarms that inflates its own layout, fills an AlarmAdapter from the database
 * newest first, and tints its background from a stored preference. While attached to a window it
 * listens on the default EventBus, reloading the list or the background when matching events
 * arrive. When the adapter reports a user toggle, the new value is stored first, and then the
 * alarm is scheduled or cancelled. On Android 12 and later, missing exact-alarm permission sends
 * the user to AlarmEdgeActivity instead of scheduling.
 */
package app.alarm.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.activities.alarm.AlarmEdgeActivity;
import com.lorsaria.calnodex.activities.alarm.reciever.MyAlarmReciever;
import com.module.R;

import java.util.Calendar;
import java.util.List;

import adapter.AlarmAdapter;
import app.ads.AppUtils;
import app.ads.IntentExtras;
import app.alarm.dao.Contact;
import database.AppDatabase;
import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;
import ui.binding.AlarmEdgeViewBinding;
import org.greenrobot.eventbus.Subscribe;

public class AlarmListView extends ConstraintLayout implements AlarmAdapter.AlarmListener {
    private Context context;
    private List<Contact> alarms;
    /**
     * Fetched lazily and kept by onAlarmToggled; cancelAlarm uses its own local lookup instead.
     */
    AlarmManager alarmManager;
    private Calendar calendar;
    private AlarmEdgeViewBinding binding;
    private AlarmAdapter adapter;


    /**
     * AlarmManager only cancels a pending intent registered with the same request code (here the
     * alarm id) and an equivalent intent to MyAlarmReciever. From API 31 a mutability flag is
     * required, hence FLAG_MUTABLE there.
     */
    private void cancelAlarm(int id) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, MyAlarmReciever.class);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        alarmManager.cancel(pendingIntent);
        // Shown whether or not a matching alarm was actually registered.
        Toast.makeText(context, "Alarm is cancel", Toast.LENGTH_SHORT).show();

    }


    public AlarmListView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        calendar = Calendar.getInstance();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this view makes the inflated children part of this layout, so the
        // findViewById calls in setupViews can find the empty-view ids.
        binding = AlarmEdgeViewBinding.inflate(inflater, this, true);
        setupViews();
        updateBackground();
    }

    /**
     * reloadAlarms runs while adapter is still null, so it only fills alarms; the list reaches the
     * adapter through setAlarmList below.
     */
    private void setupViews() {
        reloadAlarms();
        adapter = new AlarmAdapter(context, this, true);
        adapter.setAlarmList(alarms);
        binding.rvEdgeAlarm.setAdapter(adapter);
        binding.rvEdgeAlarm.setEmptyView(this.findViewById(R.id.llEmptyViewMain));
        binding.rvEdgeAlarm.setEmptyData(context.getString(com.lorsaria.calnodex.R.string.no_data), false);
        TextView mTvEmptyTitle = findViewById(R.id.tvEmptyTitle);
        mTvEmptyTitle.setTextColor(ContextCompat.getColor(context, R.color.mirage));
    }

    private void updateBackground() {
        // An empty default means no color was saved and the fixed fallback is used; a saved value
        // must be a string Color.parseColor accepts, or it throws IllegalArgumentException.
        String color = AppPref.getInstance(context).getValue("BG_EDGE_COLOR", "");
        if (color.equals(""))
            binding.container.setBackgroundColor(Color.parseColor("#E5EAF1"));
        else
            binding.container.setBackgroundColor(Color.parseColor(color));

    }

    /**
     * After setup, the adapter is non-null, so a reload also replaces the adapter's list and
     * redraws every row.
     */
    private void reloadAlarms() {
        alarms = AppDatabase.getInstance(context.getApplicationContext())
                .getDatabase()
                .alarmDao().getAllNewestFirst();
        if (adapter != null) {
            adapter.setAlarmList(alarms);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Options and edit callbacks from the adapter are accepted but do nothing in this view.
     */
    @Override
    public void onOptionsClicked(Contact alarm) {

    }

    @Override
    public void onEditAlarm(Contact alarm) {

    }

    private void setAlarm(Contact alarm) {
        AppUtils.scheduleAlarm(context, alarm, alarm.getId());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister on detach, so events reach this view only while it is on screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // This clears every sticky event on the default bus, not only ones meant for this view.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Subscribe
    public void onEventBus(WrapperViewEvents busEvent) {
        if (busEvent.getType().toString().equals(EventType.UPDATE_ALARM_LIST.toString())) {
            reloadAlarms();
        }
        if (busEvent.getType().toString().equals(EventType.UPDATE_Alarm_BG.toString())) {
            updateBackground();
        }
    }


    @Override
    public void onAlarmToggled(Contact alarm, int callUnique, boolean isChecked) {
        // Acts only on a change made by the user (the flag). It stores callUnique; then 1 schedules the
        // alarm and any other value cancels it.
        if (isChecked) {
            // Stored before any scheduling, so the database keeps the toggled value even when the
            // permission path below skips setAlarm.
            AppDatabase.getInstance(context).getDatabase().alarmDao().updateSelected(alarm.getId(), callUnique);
            boolean passesActivation = true;

            if (callUnique == 1) {
                if (alarmManager == null) {
                    alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                }

                // canScheduleExactAlarms exists only from API 31, which is why the SDK check comes
                // first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                    WrapperViewEvents hideEvent = new WrapperViewEvents(EventType.HIDE);
                    EventBus.getDefault().post(hideEvent);

                    passesActivation = false;

                    Intent editIntent = new Intent(context, AlarmEdgeActivity.class);
                    editIntent.putExtra(IntentExtras.EXTRA_EXACT_ALARM_PERMISSION, true);
                    editIntent.putExtra(IntentExtras.EXTRA_ALARM_ID, alarm.getId());
                    // NEW_TASK lets a non-activity context start the activity; with CLEAR_TASK any
                    // existing task for it is cleared first.
                    editIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    editIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.context.startActivity(editIntent);
                }

                if (passesActivation) {
                    setAlarm(alarm);
                }
            } else {
                cancelAlarm(alarm.getId());

                Intent cancelIntent = new Intent(IntentExtras.ACTION_ALARM_CANCELED);
                cancelIntent.putExtra(IntentExtras.EXTRA_ALARM_ID, alarm.getId());
                cancelIntent.setPackage(context.getPackageName());
                // Limiting the broadcast to this package means only this app's receivers get the
                // cancelled alarm id.
                context.sendBroadcast(cancelIntent);
            }

        }
    }

    /**
     * Always reports clickable, whatever setClickable was given.
     */
    @Override
    public boolean isClickable() {
        return true;
    }
}
