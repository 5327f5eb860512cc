/*
 * Robolectric tests for the alarm edge: the list in AlarmEdgeActivity, the editor in
 * AddNewReminderActivity, scheduling through AlarmManager, MyAlarmReciever, AlarmRingtoneActivity
 * and the "Alarm" page built by Ui.page. Each test starts with all tables cleared and exact alarms
 * allowed. Stored rows (Contact) are read back through AlarmDao, and pending alarms through
 * ShadowAlarmManager. editor() plays the full round trip: it opens the editor for result, fills it
 * in, saves, and delivers the result to the list screen, optionally after recreating that screen
 * through turn. Trigger times are compared in whole minutes against next().
 */
package com.lorsaria.calnodex.activities.alarm;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.Ui;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.alarm.reciever.MyAlarmReciever;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import app.ads.AppUtils;
import app.ads.IntentExtras;
import app.alarm.dao.AlarmDao;
import app.alarm.dao.Contact;
import database.AppDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmEdgeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * dao is set in setUp after the tables are cleared; screen is replaced whenever turn recreates
     * the list activity, so rows must always be reached through the current screen.
     */
    private AlarmDao dao;
    private AlarmEdgeActivity screen;
    /** When set, editor() turns the screen (it is made anew) before the result comes back. */
    private ActivityController<AlarmEdgeActivity> turn;

    @Before
    public void setUp() {
        // Clears every table before fetching the dao, so no alarm row from another test remains.
        AppDatabase.getInstance(app).getDatabase().clearAllTables();
        dao = AppDatabase.getInstance(app).getDatabase().alarmDao();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        AppPref.getInstance(app).setValue("SHOW_FLOATING_VIEW", false);
    }

    private ShadowAlarmManager alarmManager() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** Taps opener, fills the editor the screen opens (hour 0: keeps hour and AM/PM) and saves; a result goes back to the screen. */
    private AddNewReminderActivity editor(View opener, int hour, int minute, int amPm, String title, boolean repeat, int... days) {
        opener.performClick();
        // This intent is used twice: to build the editor, and as the request that receiveResult
        // answers.
        Intent opened = shadowOf(screen).getNextStartedActivityForResult().intent;
        AddNewReminderActivity editor = Robolectric.buildActivity(AddNewReminderActivity.class, opened).setup().get();
        // The minute and AM/PM wheels were 0 px wide beside the hour wheel.
        assertTrue(editor.binding.minutePicker.getWidth() > 0 && editor.binding.amPmPicker.getWidth() > 0);
        if (hour > 0) {
            editor.binding.hourPicker.setValue(hour);
            editor.binding.amPmPicker.setValue(amPm);
        }
        // The minute and title are always written; only the hour and AM/PM depend on the hour
        // argument.
        editor.binding.minutePicker.setValue(minute);
        editor.binding.edtReminderTitle.setText(title);
        if (repeat) {
            // tvCustom switches repeat on, and each day id clicked after it toggles that weekday.
            editor.binding.tvCustom.performClick();
        }
        for (int day : days) {
            editor.findViewById(day).performClick();
        }
        // tvDefault saves. The editor finishes only when it accepts the save, so a refused save,
        // such as repeat with no day, sends no result back.
        editor.binding.toolbar.tvDefault.performClick();
        if (editor.isFinishing()) {
            // With turn set, the list screen is rebuilt before the result arrives, so the result
            // lands on a fresh instance, as after a rotation.
            if (turn != null) screen = turn.recreate().get();
            shadowOf(screen).receiveResult(opened, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        }
        return editor;
    }

    /** The minute of the next time hour:minute comes. */
    private static long next(int hour, int minute) {
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        if (!at.after(Calendar.getInstance())) {
            at.add(Calendar.DAY_OF_YEAR, 1);
        }
        return at.getTimeInMillis() / 60000;
    }

    /**
     * Joins the fields with "|" so that one string comparison checks them all, for example "07:30
     * AM|Gym|7|30|1|2,4|1".
     */
    private static String row(Contact alarm) {
        return alarm.getTime() + "|" + alarm.getTitle() + "|" + alarm.getSelectedHour() + "|" + alarm.getSelectedMinute() + "|"
                + alarm.getRepeating() + "|" + alarm.getRepeatingDays() + "|" + alarm.getSelected();
    }

    /** A row as a save without exact-alarm access leaves it: switched off, never scheduled. */
    private Contact saved(int hour, int minute, String time, String days) {
        // Inserts through insertReturningId and reads the row back, so the returned Contact
        // carries the generated id.
        Contact alarm = new Contact();
        alarm.setTime(time);
        alarm.setTitle("Gym");
        alarm.setSelectedHour(hour);
        alarm.setSelectedMinute(minute);
        alarm.setRepeating(1);
        alarm.setRepeatingDays(days);
        alarm.setVibrate(1);
        alarm.setColor("#336699");
        return dao.findById(dao.insertReturningId(alarm));
    }

    /**
     * Rereads the row after AppUtils.scheduleAlarm, because scheduling can change stored fields
     * such as selected.
     */
    private Contact store(int hour, int minute, String time, String days) {
        Contact alarm = saved(hour, minute, time, days);
        AppUtils.scheduleAlarm(app, alarm, alarm.getId());
        return dao.findById(alarm.getId());
    }

    @Test
    public void screenAddsSchedulesEditsSwitchesOffAndDeletesAnAlarm() {
        screen = Robolectric.buildActivity(AlarmEdgeActivity.class).setup().get();
        View plus = screen.binding.toolbar.addButton;
        editor(plus, 7, 30, 0, "Gym", true, R.id.tvMonday, R.id.tvWednesday);
        assertEquals(1, dao.getAll().size());
        Contact gym = dao.getAll().get(0);
        // Days are stored as Calendar DAY_OF_WEEK numbers, with Sunday as 1, so Monday and
        // Wednesday give "2,4"; the last field, 1, means the alarm is switched on.
        assertEquals("07:30 AM|Gym|7|30|1|2,4|1", row(gym));
        ShadowAlarmManager.ScheduledAlarm scheduled = alarmManager().getNextScheduledAlarm();
        assertEquals(next(7, 30), scheduled.triggerAtTime / 60000);
        // The PendingIntent's saved intent shows the receiver it targets and the alarm id it
        // carries.
        Intent fires = shadowOf(scheduled.operation).getSavedIntent();
        assertEquals(MyAlarmReciever.class.getName(), fires.getComponent().getClassName());
        assertEquals(gym.getId(), fires.getLongExtra(IntentExtras.EXTRA_ALARM_ID, 0));
        assertTrue(Ui.shown(screen.binding.getRoot()).contains("07:30 AM|Gym|"));

        // The same 07:30 AM under another title counts as a duplicate: a toast appears and there
        // is still one row.
        editor(plus, 7, 30, 0, "Swim", false);
        assertEquals(app.getString(R.string.alarm_already_added), ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao.getAll().size());

        RecyclerView list = screen.binding.rvAlarmEdge;
        // Tapping the first row edits that alarm; hour 0 leaves its 7 AM, so only the minute
        // becomes 45, the days stay "2,4", and the alarm is rescheduled for 07:45.
        editor(list.getChildAt(0), 0, 45, 0, "Gym", false);
        assertEquals("07:45 AM|Gym|7|45|1|2,4|1", row(dao.findById(gym.getId())));
        assertEquals(next(7, 45), alarmManager().getNextScheduledAlarm().triggerAtTime / 60000);
        // Add without exact-alarm access, then the dialog's first button: the edited alarm stays on.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        plus.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDontAllow).performClick();
        assertEquals(1, dao.findById(gym.getId()).getSelected());
        ShadowAlarmManager.setCanScheduleExactAlarms(true);

        Ui.shown(screen.binding.getRoot());
        // Switching the row off stores selected as 0 and leaves no alarm pending.
        list.getChildAt(0).findViewById(R.id.swAlarmOrReminder).performClick();
        assertEquals(0, dao.findById(gym.getId()).getSelected());
        assertNull(alarmManager().getNextScheduledAlarm());

        // A long press offers deletion; tvYes removes the only row.
        list.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        assertTrue(dao.getAll().isEmpty());
    }

    @Test
    public void editorRefusesRepeatWithoutADayAndMidnightIsHourZero() {
        // The controller is kept so that editor() and the steps below can recreate the list
        // screen.
        turn = Robolectric.buildActivity(AlarmEdgeActivity.class).setup();
        screen = turn.get();
        View plus = screen.binding.toolbar.addButton;
        // Repeat with no day chosen: the editor stays open, shows the toast and stores nothing, so
        // the next save makes the first row.
        assertFalse(editor(plus, 7, 30, 0, "Gym", true).isFinishing());
        assertEquals(app.getString(R.string.please_select_atleast_one_day), ShadowToast.getTextOfLatestToast());
        // 12 AM is stored as hour 0, so it does not ring at noon.
        editor(plus, 12, 5, 0, "Late", false);
        // The stored hour is 0, and repeating is 0 because repeat was not chosen.
        assertTrue(row(dao.getAll().get(0)).startsWith("12:05 AM|Late|0|5|0|"));
        assertEquals(next(0, 5), alarmManager().getNextScheduledAlarm().triggerAtTime / 60000);
        // The screen turns while the editor is open; the edit is still saved.
        editor(Ui.row(screen.binding.rvAlarmEdge, 0), 0, 10, 0, "Late", false);
        assertTrue(row(dao.getAll().get(0)).startsWith("12:10 AM|Late|0|10|0|"));
        // It turns while the exact-alarm settings are open; the alarm switched on there is scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        // Without exact-alarm access, the first click switches the row off and the second tries to
        // switch it on, which opens the dialog whose tvAllow starts the settings screen for
        // result.
        Ui.row(screen.binding.rvAlarmEdge, 0).findViewById(R.id.swAlarmOrReminder).performClick();
        Ui.row(screen.binding.rvAlarmEdge, 0).findViewById(R.id.swAlarmOrReminder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAllow).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The screen is rebuilt and access granted before the result arrives; the fresh instance
        // still schedules the alarm. peek leaves the alarm queued.
        screen = turn.recreate().get();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(screen).receiveResult(settings, 0, null);
        assertEquals(next(0, 10), alarmManager().peekNextScheduledAlarm().triggerAtTime / 60000);
    }

    @Test
    public void aRepeatingAlarmRingsAtItsTimeStaysOnAndStopSilencesIt() throws Exception {
        AppPref.getInstance(app).setValue("SHOW_FLOATING_VIEW", true);
        // Near the end of a minute, waits 5 s so that now, the stored time and the ring all fall
        // in the same minute.
        if (Calendar.getInstance().get(Calendar.SECOND) > 55) {
            Thread.sleep(5000);
        }
        Calendar now = Calendar.getInstance();
        // Calendar.HOUR runs from 0 to 11; (h + 11) % 12 + 1 turns 0 into 12 and leaves 1 to 11 as
        // they are, for example 0 → 12 and 5 → 5.
        String time = String.format("%02d:%02d %s", (now.get(Calendar.HOUR) + 11) % 12 + 1, now.get(Calendar.MINUTE), now.get(Calendar.AM_PM) == 0 ? "AM" : "PM");
        // Repeats on today's weekday only; send() then fires the pending alarm at once, whatever
        // its trigger time.
        Contact alarm = store(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), time, String.valueOf(now.get(Calendar.DAY_OF_WEEK)));
        alarmManager().getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmRingtoneActivity.class.getName(), opened.getComponent().getClassName());
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        AlarmRingtoneActivity ringing = Robolectric.buildActivity(AlarmRingtoneActivity.class, opened).setup().get();
        assertEquals("Gym " + time, ringing.binding.tvTitle.getText() + " " + ringing.binding.tvTime.getText());
        // The ring leaves a repeating alarm switched on, as it is scheduled again.
        assertEquals(1, dao.findById(alarm.getId()).getSelected());
        // Today's hh:mm:00 has already passed by some seconds, so next() gives the same time
        // tomorrow, which is where the repeating alarm must be scheduled again.
        assertEquals(next(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)), alarmManager().getNextScheduledAlarm().triggerAtTime / 60000);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        ringing.binding.btnStop.performClick();
        assertFalse(shadowOf(vibrator).isVibrating());
        assertTrue(ringing.isFinishing());
        // Delivered a minute late (deferred delivery), it still rings.
        now.add(Calendar.MINUTE, now.get(Calendar.HOUR_OF_DAY) + now.get(Calendar.MINUTE) > 0 ? -1 : 0);
        Contact late = store(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), "late", String.valueOf(now.get(Calendar.DAY_OF_WEEK)));
        // Calls the receiver directly with the row id as a long, and the ring screen's intent must
        // carry that id as EXTRA_ALARM_ROW_ID.
        new MyAlarmReciever().onReceive(app, new Intent().putExtra(IntentExtras.EXTRA_ALARM_ID, (long) late.getId()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(late.getId(), shadowOf(app).getNextStartedActivity().getLongExtra(IntentExtras.EXTRA_ALARM_ROW_ID, 0));
    }

    @Test
    public void aOneShotAlarmForAPassedTimeKeepsTheDayItRingsAndTheOpenScreenShowsItOffAfterTheStop() throws Exception {
        if (Calendar.getInstance().get(Calendar.SECOND) > 55) {
            Thread.sleep(5000);
        }
        Calendar now = Calendar.getInstance();
        screen = Robolectric.buildActivity(AlarmEdgeActivity.class).setup().get();
        // Uses the current 12-hour hour, minute and AM/PM, so the one-shot is saved for a time
        // already reached today.
        editor(screen.binding.toolbar.addButton, (now.get(Calendar.HOUR) + 11) % 12 + 1, now.get(Calendar.MINUTE), now.get(Calendar.AM_PM), "Nap", false);
        Contact nap = dao.getAll().get(0);
        // Stored with today's date, it was switched off by the next resync while still set for tomorrow.
        now.add(Calendar.DAY_OF_YEAR, 1);
        // Calendar.MONTH is zero-based, and the stored month is compared in the same form.
        assertEquals(Arrays.asList(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)),
                Arrays.asList(nap.getSelectedYear(), nap.getSelectedMonth(), nap.getSelectedDate()));
        AppPref.getInstance(app).setValue("SHOW_FLOATING_VIEW", true);
        alarmManager().getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        AlarmRingtoneActivity ringing = Robolectric.buildActivity(AlarmRingtoneActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The open list screen still shows the switch on while the alarm rings; after Stop, the
        // same row shows it off without a relaunch.
        assertTrue(((CompoundButton) Ui.row(screen.binding.rvAlarmEdge, 0).findViewById(R.id.swAlarmOrReminder)).isChecked());
        ringing.binding.btnStop.performClick();
        assertFalse(((CompoundButton) Ui.row(screen.binding.rvAlarmEdge, 0).findViewById(R.id.swAlarmOrReminder)).isChecked());
    }

    @Test
    public void pageListsTheAlarmsAndItsSwitchTurnsOneOffAndOn() {
        // The page shows the scheduled alarm switched on; turning it off clears selected and the
        // pending alarm, and turning it on restores both.
        Contact alarm = store(7, 30, "07:30 AM", "2,4");
        View page = Ui.page("Alarm", 5);
        assertTrue(Ui.shown(page).contains("07:30 AM|Gym|"));
        CompoundButton toggle = page.findViewById(R.id.swAlarmOrReminder);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertEquals(0, dao.findById(alarm.getId()).getSelected());
        assertNull(alarmManager().getNextScheduledAlarm());
        toggle.performClick();
        assertEquals(1, dao.findById(alarm.getId()).getSelected());
        assertEquals(next(7, 30), alarmManager().getNextScheduledAlarm().triggerAtTime / 60000);
    }

    @Test
    public void pageSwitchesAnUnscheduledAlarmOnAndOffAndTheOffCancelsIt() {
        // The row saved here is never scheduled, yet switching it on from the page schedules it,
        // and switching it off cancels it again.
        saved(7, 30, "07:30 AM", "2,4");
        CompoundButton toggle = Ui.page("Alarm", 5).findViewById(R.id.swAlarmOrReminder);
        toggle.performClick();
        assertEquals(next(7, 30), alarmManager().peekNextScheduledAlarm().triggerAtTime / 60000);
        toggle.performClick();
        assertNull(alarmManager().peekNextScheduledAlarm());
    }

    @Test
    public void aRingingSnoozeAlarmCountsOneSnoozeDownAfterAMinute() {
        Contact alarm = store(7, 30, "07:30 AM", "2,4");
        // Snooze is on, with both the default and the temporary count at 3; a minute of ringing
        // must lower the temporary count to 2.
        alarm.setSnooze(1);
        alarm.setDefaultSnoozeQuantity(3);
        alarm.setTemporarySnoozeQuantity(3);
        dao.update(alarm);
        Intent ring = new Intent(app, AlarmRingtoneActivity.class).putExtra(IntentExtras.EXTRA_ALARM_ROW_ID, (long) alarm.getId());
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        // With no phone ringtone set, the default alarm sound plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new ShadowMediaPlayer.MediaInfo());
        // A one-element array lets the lambda store the shadow of the MediaPlayer the ring screen
        // creates.
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = shadow);
        Robolectric.buildActivity(AlarmRingtoneActivity.class, ring).setup();
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        // 61 seconds of fake time carry the ring past the one-minute mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(2, dao.findById(alarm.getId()).getTemporarySnoozeQuantity());
    }
}
