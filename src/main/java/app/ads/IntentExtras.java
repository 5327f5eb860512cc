/*
 * Holds the string keys that screens use for intent actions and extras, plus mutable static values
 * for screen size and picked colours. Many constants are aliases defined as another constant, so
 * several names resolve to one string and act as a single key.
 */
package app.ads;

/**
 * Intent actions and extra keys, and screen or colour values shared between screens. Names that
 * a sender and a receiver use for the same extra hold the same string.
 */
public class IntentExtras {

    /**
     * Sent on every alarm change, read by AlarmEdgeActivity's alarmUpdateReceiver.
     */
    public static final String ACTION_ALARMS_UPDATED = "SET_ALARM";
    /**
     * All four action names are the same string, so a receiver registered for one gets broadcasts
     * sent under any of them and cannot tell them apart by action.
     */
    public static final String ACTION_ALARM_CANCELED = ACTION_ALARMS_UPDATED;
    public static final String ACTION_ALARM_SCHEDULED = ACTION_ALARMS_UPDATED;
    public static final String ACTION_STOP_ALARM = ACTION_ALARMS_UPDATED;

    /**
     * Sent by DisplayEdgeActivity, read by FloatingService.
     */
    public static final String EXTRA_FORCE_SHOW = "force_show";
    /**
     * ADD_VIEW is the same key as EXTRA_FORCE_SHOW.
     */
    public static final String ADD_VIEW = EXTRA_FORCE_SHOW;

    /**
     * Set when a screen is opened from the edge panel, so back returns to MainActivity.
     */
    public static final String FROM_MAIN_ACTIVITY = "from_main_activity";
    /**
     * Every alias below is this one key, so putting a value under one name overwrites a value put
     * under another on the same intent.
     */
    public static final String EXTRA_FROM_EDGE = FROM_MAIN_ACTIVITY;
    public static final String EXTRA_FROM_NOTIFICATION = FROM_MAIN_ACTIVITY;
    public static final String EXTRA_OPEN_FROM_OUTSIDE = FROM_MAIN_ACTIVITY;
    public static final String EXTRA_OPEN_MAIN_ON_BACK = FROM_MAIN_ACTIVITY;
    public static final String FROM_NOTIFICATION = FROM_MAIN_ACTIVITY;
    public static final String IS_FROM_NOTIFICATION = FROM_MAIN_ACTIVITY;
    public static final String launchedFromMain = FROM_MAIN_ACTIVITY;
    public static final String openedFromMain = FROM_MAIN_ACTIVITY;
    public static final String OPEN_FROM_SETTINGS = FROM_MAIN_ACTIVITY;

    public static final String EXTRA_EXACT_ALARM_PERMISSION = "exact_alarm_permission";
    /**
     * EXTRA_OPENED_FROM_MAIN reads the exact_alarm_permission extra, not the from_main_activity
     * key.
     */
    public static final String EXTRA_OPENED_FROM_MAIN = EXTRA_EXACT_ALARM_PERMISSION;

    public static final String EXTRA_ALARM_ID = "alarm_id";
    /**
     * alarmIdKey shares the alarm_id key, while alarmIdExtra below shares the separate
     * alarm_row_id key.
     */
    public static final String alarmIdKey = EXTRA_ALARM_ID;
    public static final String EXTRA_ALARM_ROW_ID = "alarm_row_id";
    public static final String alarmIdExtra = EXTRA_ALARM_ROW_ID;

    /**
     * Reminder result: AddNewReminderActivity puts the first name, AlarmEdgeActivity reads the
     * second.
     */
    public static final String TIME_TEXT = "time_text";
    /**
     * In each pair of this group the second name aliases the first, so both read the same extra;
     * EXTRA_TITLE is the time_text key and EXTRA_END_DATE the selected_days key.
     */
    public static final String EXTRA_TITLE = TIME_TEXT;
    public static final String TITLE = "title";
    public static final String EXTRA_LABEL = TITLE;
    public static final String HOUR = "hour";
    public static final String EXTRA_HOUR = HOUR;
    public static final String MINUTE = "minute";
    public static final String EXTRA_MINUTE = MINUTE;
    public static final String AM_PM = "am_pm";
    public static final String EXTRA_IS_PM = AM_PM;
    public static final String DAY_OF_MONTH = "day_of_month";
    public static final String EXTRA_DAY = DAY_OF_MONTH;
    public static final String MONTH = "month";
    public static final String EXTRA_MONTH = MONTH;
    public static final String YEAR = "year";
    public static final String EXTRA_YEAR = YEAR;
    public static final String REPEAT_WEEKLY = "repeat_weekly";
    public static final String EXTRA_END_TYPE = REPEAT_WEEKLY;
    public static final String SELECTED_DAYS = "selected_days";
    public static final String EXTRA_END_DATE = SELECTED_DAYS;
    public static final String VIBRATE = "vibrate";
    public static final String EXTRA_REPEAT_TYPE = VIBRATE;
    public static final String REMINDER = "reminder";
    public static final String EXTRA_REMINDER = REMINDER;
    /**
     * These three keys have no alias.
     */
    public static final String EXTRA_REPEAT_ENABLED = "repeat_enabled";
    public static final String EXTRA_REPEAT_INTERVAL = "repeat_interval";
    public static final String EXTRA_REPEAT_COUNT = "repeat_count";

    public static final String EXTRA_NOTE = "note";
    public static final String EXTRA_RELAUNCH = "relaunch";

    public static final int DEFAULT_PENDING_INTENT = 0;

    /**
     * Set by AppUtils.loadScreenSize.
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Static ints start at 0 until some screen assigns them, and each value is shared by the whole
     * process.
     */
    public static int pickedColor;
    public static int lastPickedColor;
    public static int backgroundColor;
    public static int selectedColor;
}
