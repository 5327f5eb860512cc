/*
 * Shows the stored alarms from the alarm DAO and lets the user add, edit, switch and delete them,
 * keeping AlarmManager schedules in step with the rows. Adding and editing go through
 * AddNewReminderActivity by result launchers. Each result is copied into shared fields, written as
 * a Contact row, read back by row id and handed to checkExactAlarmAndSchedule. On Android 12+ each
 * path first asks canScheduleExactAlarms and, if access is refused, shows a dialog whose choices
 * either clear the row's selected flag or open the exact-alarm settings page; pendingAlarm and
 * alarmId carry the row across that round trip. After each change refreshAlarmList reloads the
 * list and an UPDATE_ALARM_LIST event is posted on EventBus.
 */
package com.lorsaria.calnodex.activities.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.BaseActivity;
import com.lorsaria.calnodex.activities.MainActivity;
import com.lorsaria.calnodex.activities.alarm.reciever.MyAlarmReciever;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

import adapter.AlarmAdapter;
import interfaces.ToolbarConfig;
import database.AppDatabase;
import ui.binding.AlarmEdgeBinding;
import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;
import app.alarm.dao.Contact;
import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.DialogHelper;
import app.ads.IntentExtras;
import org.greenrobot.eventbus.Subscribe;

/**
 * The adapter is built with this activity as its listener, so row actions arrive in onEditAlarm,
 * onAlarmToggled and onOptionsClicked.
 */
public class AlarmEdgeActivity extends BaseActivity implements AlarmAdapter.AlarmListener {
    AlarmEdgeBinding binding;
    Calendar alarmCalendar;
    AlarmManager alarmManager;
    /**
     * Row waiting on the exact-alarm settings page: set just before that page is launched, and
     * cleared in onExactAlarmPermissionResult once it is scheduled.
     */
    Contact pendingAlarm;
    /**
     * These defaults match the fallbacks used by getIntExtra in both result handlers: day 1, month
     * 1, current year.
     */
    int day = 1;
    int month = 1;
    int year = Calendar.getInstance().get(Calendar.YEAR);

    /**
     * These fields outlive a single result. selectedDays, snoozeTime and snoozeQuantity are only
     * overwritten when repeatWeekly or snooze is 1. Otherwise the values from the previous save,
     * or the defaults 5 and 3, are written again.
     */
    int vibrate = 0;

    /**
     * Flags such as snooze, repeatWeekly and vibrate are ints where 1 means on; only the value 1
     * makes the handlers read the related extras.
     */
    int snooze = 0;

    int repeatWeekly = 0;
    String selectedDays = "";
    int snoozeTime = 5;
    int snoozeQuantity = 3;

    String timeText;
    private String title;
    int hour;
    int minute;
    /**
     * Row id shared by most paths. onEditAlarm, onAlarmToggled, handleIntentExtras and the insert
     * set it, and the add buttons reset it to 0. It is saved in onSaveInstanceState and read by
     * updateSelected, findById and scheduleAlarm. It is a long, while cancelAlarm takes the int
     * Contact id.
     */
    long alarmId = 0;
    private AlarmAdapter alarmAdapter;
    private String[] colorArray;
    Calendar currentCalendar;
    /**
     * Decides onBackPressed: true sends the user to MainActivity instead of popping this screen.
     */
    private boolean openedFromMain = false;

    private List<Contact> alarmList;
    /**
     * Row last passed to onEditAlarm or onOptionsClicked; onEditAlarmResult changes this object
     * and writes it back.
     */
    private Contact selectedAlarm;

    /**
     * Launchers are registered as field initializers, which run before onCreate; the Activity
     * Result API needs registration before the activity is started.
     */
    ActivityResultLauncher<Intent> addAlarmLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> onAddAlarmResult(result)
    );

    ActivityResultLauncher<Intent> editAlarmLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> onEditAlarmResult(result)
    );

    /**
     * The toolbar is set up directly through the binding in setUpToolbar, not through a presenter.
     */
    @Override
    protected ToolbarConfig getPresenter() {
        return null;
    }

    @Override
    protected Integer getTitleRes() {
        return null;
    }

    /**
     * Used by the dialogs from a switch or a save; its result schedules pendingAlarm once access
     * is granted.
     */
    ActivityResultLauncher<Intent> exactAlarmLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onExactAlarmPermissionResult(result));

    /**
     * Used by the dialog from openAddReminder; its result goes back into the add flow instead of
     * scheduling.
     */
    ActivityResultLauncher<Intent> exactAlarmEditLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onExactAlarmRequestResult(result));


    /**
     * Reloads the list when the broadcast's action is "SET_ALARM"; any other action falls through
     * the switch and is ignored.
     */
    BroadcastReceiver alarmUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "SET_ALARM":
                    refreshAlarmList();
                    break;
            }
        }
    };

    /**
     * Event types are compared by their string form; only SET_ALARM reloads the list.
     */
    @Subscribe
    public void onEventBus(WrapperViewEvents busEvent) {
        if (busEvent.getType().toString().equals(EventType.SET_ALARM.toString())) refreshAlarmList();
    }

    /**
     * Only a launch from MainActivity with a non-zero EXTRA_ALARM_ID goes straight into the add
     * flow; that id is kept in alarmId. onCreate reads the saved state after this, so a restored
     * id replaces it.
     */
    private void handleIntentExtras() {
        if (getIntent() != null) {
            openedFromMain = getIntent().getBooleanExtra(IntentExtras.EXTRA_OPENED_FROM_MAIN, false);
            if (openedFromMain) {
                int intentAlarmId = getIntent().getIntExtra(IntentExtras.EXTRA_ALARM_ID, 0);
                if (intentAlarmId != 0) {
                    alarmId = intentAlarmId;
                    openAddReminder();
                }
            }
        }
    }

    /**
     * Negative choice of the dialog from openAddReminder: writes selected 0 for alarmId, then
     * reloads the list.
     */
    private void onSnoozeOrDeleteClicked(View view) {
        AppDatabase.getInstance(getApplicationContext()).getDatabase().alarmDao().updateSelected(alarmId, 0);
        refreshAlarmList();
    }

    /**
     * Positive choice of the same dialog: opens the exact-alarm settings page through
     * requestExactAlarmForEdit.
     */
    private void onExactAlarmDenied(View view) {
        requestExactAlarmForEdit();
    }

    /**
     * A cancelled result, or one without EXTRA_TITLE, leaves everything unchanged. The title extra
     * is also the time text that existsByTime checks for duplicates.
     */
    private void onAddAlarmResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            String titleString = result.getData().getStringExtra(IntentExtras.EXTRA_TITLE);
            if (titleString != null) {
                day = result.getData().getIntExtra(IntentExtras.EXTRA_DAY, 1);
                month = result.getData().getIntExtra(IntentExtras.EXTRA_MONTH, 1);
                year = result.getData().getIntExtra(IntentExtras.EXTRA_YEAR, Calendar.getInstance().get(Calendar.YEAR));
                timeText = titleString;
                title = result.getData().getStringExtra(IntentExtras.EXTRA_LABEL);
                hour = result.getData().getIntExtra(IntentExtras.EXTRA_HOUR, 0);
                minute = result.getData().getIntExtra(IntentExtras.EXTRA_MINUTE, 0);
                // The weekly-repeat flag comes in EXTRA_END_TYPE and the chosen days in
                // EXTRA_END_DATE, the same keys onEditAlarmResult reads.
                repeatWeekly = result.getData().getIntExtra(IntentExtras.EXTRA_END_TYPE, 0);
                if (repeatWeekly == 1) {
                    selectedDays = result.getData().getStringExtra(IntentExtras.EXTRA_END_DATE);
                }
                snooze = result.getData().getIntExtra(IntentExtras.EXTRA_REPEAT_ENABLED, 0);
                if (snooze == 1) {
                    snoozeTime = result.getData().getIntExtra(IntentExtras.EXTRA_REPEAT_INTERVAL, 5);
                    snoozeQuantity = result.getData().getIntExtra(IntentExtras.EXTRA_REPEAT_COUNT, 3);
                }
                // The vibrate flag is carried in EXTRA_REPEAT_TYPE.
                vibrate = result.getData().getIntExtra(IntentExtras.EXTRA_REPEAT_TYPE, 0);
                int isPM = result.getData().getIntExtra(IntentExtras.EXTRA_IS_PM, 0);
                // Converts a 12-hour pick to 24-hour time, e.g. 3 with isPM=1 becomes 15. 12 PM
                // stays 12 and 12 AM becomes 0.
                if (isPM == 1 && hour != 12) {
                    hour += 12;
                } else if (isPM == 0 && hour == 12) {
                    hour = 0;
                }

                // A time that already exists is rejected, and nothing is inserted or scheduled.
                if (AppDatabase.getInstance(getApplicationContext()).getDatabase().alarmDao().existsByTime(timeText)) {
                    showMessage(getString(R.string.alarm_already_added), true);
                } else {
                    Contact contact = new Contact();
                    contact.setSelectedDate(day);
                    contact.setSelectedMonth(month);
                    contact.setSelectedYear(year);
                    contact.setSelectedHour(hour);
                    contact.setSelectedMinute(minute);
                    contact.setTime(timeText);
                    contact.setTitle(title);
                    contact.setRepeating(repeatWeekly);
                    contact.setRepeatingDays(selectedDays);
                    // Picks a random entry of color_array; with 6 entries nextInt(6) gives an
                    // index from 0 to 5.
                    contact.setColor(colorArray[new Random().nextInt(colorArray.length)]);
                    contact.setSnooze(snooze);
                    contact.setSnoozeTime(snoozeTime);
                    contact.setDefaultSnoozeQuantity(snoozeQuantity);
                    contact.setTemporarySnoozeQuantity(snoozeQuantity);
                    contact.setVibrate(vibrate);
                    // AppUtils.scheduleAlarm overwrites pendingIntent with the row id, the PendingIntent
                    // request code. Every row saved from this screen starts with DEFAULT_PENDING_INTENT.
                    contact.setPendingIntent(IntentExtras.DEFAULT_PENDING_INTENT);

                    // Check exact alarm permission for Android 12+ before saving
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms()) {
                        // On versions below Android 12 the else branch runs, so the row is stored
                        // with selected 0 even though checkExactAlarmAndSchedule schedules it
                        // there.
                        contact.setSelected(1);
                    } else {
                        contact.setSelected(0);
                    }

                    // The row is read back by its new id so that scheduling works on the stored
                    // record. alarmId is set here for scheduleAlarm and updateSelected.
                    alarmId = AppDatabase.getInstance(getApplicationContext()).getDatabase().alarmDao().insertReturningId(contact);
                    Contact savedContact = AppDatabase.getInstance(getApplicationContext()).getDatabase().alarmDao().findByRowId(alarmId);
                    checkExactAlarmAndSchedule(savedContact);
                    refreshAlarmList();
                    // Posts UPDATE_ALARM_LIST on EventBus for any subscribers, after the local
                    // list has been reloaded.
                    postAlarmListUpdate();
                }
            }
        }
    }

    /**
     * Relies on selectedAlarm and alarmId set by onEditAlarm before the editor was launched; if the
     * screen was made anew meanwhile, the row is read back by the saved alarmId.
     * Unlike insert, selected is forced to 1 whatever the permission state.
     */
    private void onEditAlarmResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            String editTitle = result.getData().getStringExtra(IntentExtras.EXTRA_TITLE);
            if (editTitle != null) {
                title = result.getData().getStringExtra(IntentExtras.EXTRA_LABEL);
                timeText = editTitle;
                hour = result.getData().getIntExtra(IntentExtras.EXTRA_HOUR, 0);
                minute = result.getData().getIntExtra(IntentExtras.EXTRA_MINUTE, 0);
                day = result.getData().getIntExtra(IntentExtras.EXTRA_DAY, 1);
                month = result.getData().getIntExtra(IntentExtras.EXTRA_MONTH, 1);
                year = result.getData().getIntExtra(IntentExtras.EXTRA_YEAR, Calendar.getInstance().get(Calendar.YEAR));
                vibrate = result.getData().getIntExtra(IntentExtras.EXTRA_REPEAT_TYPE, 0);
                repeatWeekly = result.getData().getIntExtra(IntentExtras.EXTRA_END_TYPE, 0);
                if (repeatWeekly == 1) {
                    selectedDays = result.getData().getStringExtra(IntentExtras.EXTRA_END_DATE);
                }
                snooze = result.getData().getIntExtra(IntentExtras.EXTRA_REPEAT_ENABLED, 0);
                if (snooze == 1) {
                    snoozeTime = result.getData().getIntExtra(IntentExtras.EXTRA_REPEAT_INTERVAL, 5);
                    snoozeQuantity = result.getData().getIntExtra(IntentExtras.EXTRA_REPEAT_COUNT, 3);
                }

                int isPM = result.getData().getIntExtra(IntentExtras.EXTRA_IS_PM, 0);
                // Same 12-hour to 24-hour rule as in onAddAlarmResult: 7 with isPM 1 gives 19, and
                // 12 with isPM 0 gives 0.
                if (isPM == 1 && hour != 12) {
                    hour += 12;
                } else if (isPM == 0 && hour == 12) {
                    hour = 0;
                }

                if (selectedAlarm == null) selectedAlarm = AppDatabase.getInstance(getApplicationContext()).getDatabase().alarmDao().findById(alarmId);
                selectedAlarm.setSelectedDate(day);
                selectedAlarm.setSelectedMonth(month);
                selectedAlarm.setSelectedYear(year);
                selectedAlarm.setSelectedHour(hour);
                selectedAlarm.setSelectedMinute(minute);
                selectedAlarm.setTime(timeText);
                selectedAlarm.setTitle(title);
                selectedAlarm.setRepeating(repeatWeekly);
                selectedAlarm.setRepeatingDays(selectedDays);
                // The colour is picked anew on each edit, so an edited row can change colour.
                selectedAlarm.setColor(colorArray[new Random().nextInt(colorArray.length)]);
                selectedAlarm.setSnooze(snooze);
                selectedAlarm.setSnoozeTime(snoozeTime);
                selectedAlarm.setDefaultSnoozeQuantity(snoozeQuantity);
                selectedAlarm.setTemporarySnoozeQuantity(snoozeQuantity);
                selectedAlarm.setVibrate(vibrate);
                selectedAlarm.setPendingIntent(IntentExtras.DEFAULT_PENDING_INTENT);
                // Because selected is written as 1 before the permission check, a refusal is
                // undone only if the user takes onExactAlarmRetry from the dialog.
                selectedAlarm.setSelected(1);

                AppDatabase.getInstance(getApplicationContext()).getDatabase().alarmDao().update(selectedAlarm);
                Contact updatedContact = AppDatabase.getInstance(getApplicationContext()).getDatabase().alarmDao().findByRowId(alarmId);
                checkExactAlarmAndSchedule(updatedContact);
                refreshAlarmList();
                postAlarmListUpdate();
            }
        }
    }

    /**
     * Returning from the exact-alarm settings screen schedules pendingAlarm (read back by alarmId if
     * the screen was made anew) if access is now granted. Otherwise it writes status 0 for alarmId.
     * Below Android 12 nothing is scheduled; the list is only refreshed.
     */
    private void onExactAlarmPermissionResult(ActivityResult result) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The service is fetched again here before canScheduleExactAlarms is asked.
            alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            if (alarmManager.canScheduleExactAlarms()) {
                if (pendingAlarm == null) pendingAlarm = AppDatabase.getInstance(getApplicationContext()).getDatabase().alarmDao().findById(alarmId);
                scheduleAlarm(pendingAlarm);
                // Cleared so that a later settings result cannot schedule the same row again.
                pendingAlarm = null;
            } else {
                AppDatabase.getInstance(getApplicationContext()).getDatabase().alarmDao().updateSelected(alarmId, 0);
            }
        }
        refreshAlarmList();
    }

    /**
     * Result of the settings page opened from openAddReminder. With access, the add editor is
     * launched. Without it, openAddReminder shows its dialog again, so the user loops until access
     * is given or the negative choice is taken. Below Android 12 the else branch runs, and
     * openAddReminder skips the check and opens the editor.
     */
    private void onExactAlarmRequestResult(ActivityResult result) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms()) {
            addAlarmLauncher.launch(new Intent(this, AddNewReminderActivity.class));
            refreshAlarmList();
        } else {
            openAddReminder();
        }
    }

    /**
     * Delete choice of the options dialog. The schedule is cancelled by the row id before the row
     * is deleted.
     */
    private void onDeleteConfirmed(Contact alarm, View dialogView) {
        cancelAlarm(alarm.getId());
        AppDatabase.getInstance(getApplicationContext()).getDatabase().alarmDao().delete(alarm);
        refreshAlarmList();
        postAlarmListUpdate();
    }

    /**
     * alarmId and selectedAlarm are stored before launching, because onEditAlarmResult relies on
     * them to know which row to update.
     */
    @Override
    public void onEditAlarm(Contact alarm) {
        alarmId = alarm.getId();
        selectedAlarm = alarm;
        Intent editIntent = new Intent(this, AddNewReminderActivity.class);
        editIntent.putExtra(IntentExtras.EXTRA_REMINDER, alarm);
        editAlarmLauncher.launch(editIntent);
    }

    /**
     * Negative choice of the dialog from onAlarmToggled: writes the row as the adapter passed it,
     * without scheduling it.
     */
    private void onAlarmEnabled(Contact alarm, View dialogView) {
        AppDatabase.getInstance(getApplicationContext()).getDatabase().alarmDao().update(alarm);
        refreshAlarmList();
    }

    /**
     * Keeps the row in pendingAlarm and opens the system exact-alarm page for this package;
     * onExactAlarmPermissionResult handles the return.
     */
    private void onExactAlarmSettingsRequested(Contact alarm, View dialogView) {
        pendingAlarm = alarm;
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        exactAlarmLauncher.launch(intent);
    }

    /**
     * Only calls with isChecked true do anything. Type 1 saves the row and schedules it, through
     * the permission dialog on Android 12+ without access. Any other type saves the row and
     * cancels its alarm. alarmId is set first because scheduleAlarm passes it to
     * AppUtils.scheduleAlarm.
     */
    @Override
    public void onAlarmToggled(Contact alarm, int type, boolean isChecked) {
        alarmId = alarm.getId();
        if (isChecked) {
            if (type == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    boolean granted = alarmManager.canScheduleExactAlarms();
                    if (granted) {
                        AppDatabase.getInstance(getApplicationContext()).getDatabase().alarmDao().update(alarm);
                        scheduleAlarm(alarm);
                    } else {
                        DialogHelper.showNonCancelableDialog(this,
                                view -> onAlarmEnabled(alarm, view),
                                view -> onExactAlarmSettingsRequested(alarm, view)
                        );
                    }
                } else {
                    AppDatabase.getInstance(getApplicationContext()).getDatabase().alarmDao().update(alarm);
                    scheduleAlarm(alarm);
                }
            } else {
                AppDatabase.getInstance(getApplicationContext()).getDatabase().alarmDao().update(alarm);
                cancelAlarm(alarm.getId());
            }
        }
    }

    /**
     * Negative choice of the dialog from checkExactAlarmAndSchedule: writes selected 0 for the row
     * just saved, since it was not scheduled.
     */
    private void onExactAlarmRetry(View view) {
        AppDatabase.getInstance(getApplicationContext()).getDatabase().alarmDao().updateSelected(alarmId, 0);
        refreshAlarmList();
    }

    /**
     * Same settings round trip as onExactAlarmSettingsRequested, offered from the dialog shown
     * after a save.
     */
    private void onExactAlarmSettingsRetry(Contact alarm, View dialogView) {
        pendingAlarm = alarm;
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        exactAlarmLauncher.launch(intent);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * alarmId is reset so that the add flow does not carry the id of a row edited earlier.
     */
    private void onAddClicked(View view) {
        alarmId = 0;
        openAddReminder();
    }

    private void onEmptyViewAddClicked(View view) {
        alarmId = 0;
        openAddReminder();
    }

    /**
     * Keeps the row in selectedAlarm and shows the options dialog, whose delete action goes to
     * onDeleteConfirmed.
     */
    @Override
    public void onOptionsClicked(Contact alarm) {
        selectedAlarm = alarm;
        DialogHelper.showOptionDialog(this,
                view -> onDeleteConfirmed(alarm, view)
        );
    }

    /**
     * When the launching intent has EXTRA_FROM_NOTIFICATION true, the inherited isFromNotification
     * flag is cleared and openedFromMain is set, so back leads to MainActivity.
     */
    @Override
    protected void onResume() {
        if (getIntent().hasExtra(IntentExtras.EXTRA_FROM_NOTIFICATION) && getIntent().getBooleanExtra(IntentExtras.EXTRA_FROM_NOTIFICATION, false)) {
            isFromNotification = false;
            openedFromMain = true;
        }
        super.onResume();
    }

    /**
     * Add reminder action after exact-alarm permission check.
     */
    private void openAddReminder() {
        // If Android 12+, check whether user can schedule exact alarms
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!alarmManager.canScheduleExactAlarms()) {
                // The dialog's negative choice writes selected 0 for alarmId, and its positive
                // choice opens settings through requestExactAlarmForEdit.
                DialogHelper.showNonCancelableDialog(this, this::onSnoozeOrDeleteClicked, this::onExactAlarmDenied);
                return;
            }
        }
        // permission OK -> open Add Reminder activity
        addAlarmLauncher.launch(new Intent(this, AddNewReminderActivity.class));
    }


    /**
     * Copies selectedAlarm into pendingAlarm and opens the exact-alarm page. The return goes to
     * onExactAlarmRequestResult, which resumes the add flow.
     */
    private void requestExactAlarmForEdit() {
        pendingAlarm = selectedAlarm;
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        exactAlarmEditLauncher.launch(intent);
    }


    private void postAlarmListUpdate() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_ALARM_LIST));
    }

    /**
     * The alarm is scheduled under alarmId, not the Contact's own id, so callers set alarmId
     * first. The Calendar returned by AppUtils.scheduleAlarm is kept in alarmCalendar.
     */
    private void scheduleAlarm(Contact alarm) {
        alarmCalendar = null;
        alarmCalendar = AppUtils.scheduleAlarm(this, alarm, alarmId);
        postAlarmListUpdate();
    }

    /**
     * AlarmManager.cancel only matches a PendingIntent with the same receiver component and
     * request code as the one used when scheduling. Extras are ignored in that match. The request
     * code is the row id, as AppUtils.scheduleAlarm uses.
     * FLAG_MUTABLE is there because Android 12+ requires every PendingIntent to declare its
     * mutability.
     */
    private void cancelAlarm(int requestCode) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(this, MyAlarmReciever.class);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(this, requestCode, alarmIntent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(this, requestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        alarmManager.cancel(pendingIntent);
        postAlarmListUpdate();
    }

    /**
     * Below Android 12 the row is scheduled directly. On Android 12+ it is scheduled only with
     * exact-alarm access; without access a dialog offers to clear the row's flag
     * (onExactAlarmRetry) or open settings (onExactAlarmSettingsRetry).
     */
    private void checkExactAlarmAndSchedule(Contact alarm) {
        // Check if exact alarm permission is granted for Android 12+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            boolean canScheduleExact = alarmManager.canScheduleExactAlarms();
            if (canScheduleExact) {
                // Double check if exact alarm permission is granted
                boolean isExactAlarmGranted = alarmManager.canScheduleExactAlarms();
                if (isExactAlarmGranted) {
                    // Permission granted, schedule the alarm
                    scheduleAlarm(alarm);
                }
            } else {
                // Show dialog when exact alarms are denied
                DialogHelper.showNonCancelableDialog(this,
                        this::onExactAlarmRetry,
                        view -> onExactAlarmSettingsRetry(alarm, view)
                );
            }
        } else {
            // For older Android versions, allow scheduling without exact permission
            scheduleAlarm(alarm);
        }
    }

    /**
     * refreshAlarmList runs while alarmAdapter is still null, so it only loads alarmList and sets
     * the add button. The adapter then gets that list.
     */
    private void setUpRecyclerView() {
        refreshAlarmList();
        alarmAdapter = new AlarmAdapter(this, this, false);
        alarmAdapter.setAlarmList(alarmList);
        binding.rvAlarmEdge.setAdapter(alarmAdapter);
        LinearLayout llEmptyView = findViewById(R.id.llEmptyViewMain);
        AppCompatTextView tvEmptyTitle = findViewById(R.id.tvEmptyTitle);
        binding.rvAlarmEdge.setEmptyView(llEmptyView);
        // The empty view carries its own Add action, which goes to onEmptyViewAddClicked.
        binding.rvAlarmEdge.setEmptyData("", getString(R.string.no_alarm_or_reminder), getString(R.string.add), R.drawable.ic_empty_alarm_or_reminder, false, this::onEmptyViewAddClicked);
        tvEmptyTitle.setTextColor(getResources().getColor(R.color.mirage_with_50_opacity));
    }

    /**
     * Loads every row, newest first, on each call. The toolbar add button is shown only when the
     * list has rows; an empty list leaves the empty view's Add action. Because this runs after
     * setUpToolbar, an empty start hides the button that setUpToolbar showed.
     */
    private void refreshAlarmList() {
        this.alarmList = AppDatabase.getInstance(getApplicationContext()).getDatabase().alarmDao().getAllNewestFirst();
        if (alarmAdapter != null) {
            alarmAdapter.setAlarmList(alarmList);
            alarmAdapter.notifyDataSetChanged();
        }
        if (!alarmList.isEmpty()) {
            binding.toolbar.addButton.setVisibility(View.VISIBLE);
        } else {
            binding.toolbar.addButton.setVisibility(View.GONE);
        }
    }

    private void setClickListener() {
        binding.toolbar.backButton.setOnClickListener(this::onBackClicked);
        binding.toolbar.addButton.setOnClickListener(this::onAddClicked);
    }

    private void setUpToolbar() {
        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        binding.toolbar.backButton.setImageResource(R.drawable.ic_back);
        binding.toolbar.titleText.setText(getString(R.string.alarm_or_reminder));
        binding.toolbar.addButton.setVisibility(View.VISIBLE);
        binding.toolbar.addButton.setImageResource(R.drawable.ic_add_reminder);
    }

    /**
     * prepareForBack is inherited. When openedFromMain is set, MainActivity is started with
     * CLEAR_TOP and NEW_TASK and an interstitial is shown; otherwise the normal back action runs.
     */
    @Override
    public void onBackPressed() {
        prepareForBack();
        if (openedFromMain) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            AdManager.showInterstitial(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Keeps the row being edited or scheduled when the screen is made anew, e.g. on rotation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(IntentExtras.EXTRA_ALARM_ID, alarmId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AlarmEdgeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdManager.loadInterstitial(this);
        AdManager.loadBanner(this, binding.rlAds.adContainer);
        AppUtils.setLightStatusBar(getWindow());
        // Fetched before handleIntentExtras, because openAddReminder may call
        // canScheduleExactAlarms.
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        currentCalendar = Calendar.getInstance();
        setUpToolbar();
        handleIntentExtras();
        // getLong gives 0 when the key is missing, which is the add-flow value.
        if (savedInstanceState != null) alarmId = savedInstanceState.getLong(IntentExtras.EXTRA_ALARM_ID);
        setClickListener();
        colorArray = getResources().getStringArray(R.array.color_array);
        // colorArray must be loaded before any result handler runs, and binding before
        // refreshAlarmList touches the toolbar.
        setUpRecyclerView();
        alarmCalendar = Calendar.getInstance();
        IntentFilter filter = new IntentFilter();
        filter.addAction(IntentExtras.ACTION_STOP_ALARM);
        // On Android 13+ the registerReceiver overload takes an export flag; older versions use
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(alarmUpdateReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(alarmUpdateReceiver, filter);
        }
    }
}
