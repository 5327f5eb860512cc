/*
 * Groups static helpers that an Android app calls from activities, services and receivers. It
 * checks device and install state and works out alarm dates, then arms them through AlarmManager
 * while updating the alarm table and sending an in-app scheduled broadcast. It shows and hides a
 * floating edge view, mostly through package-scoped broadcasts and once through an EventBus event.
 * It also opens outside screens (browser, store, settings, share sheet), handles the keyboard and
 * notifications, and copies the screen size into static fields that other classes read.
 */
package app.ads;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.alarm.dao.Contact;
import database.AppDatabase;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.activities.MainActivity;
import com.lorsaria.calnodex.activities.SplashActivity;
import com.lorsaria.calnodex.activities.alarm.reciever.MyAlarmReciever;
import com.lorsaria.calnodex.service.FloatingService;
import com.lorsaria.calnodex.service.NotificationService;
import com.lorsaria.calnodex.utils.StaticData;
import com.module.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;
import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;

/**
 * Holds no instance state; every member is static and takes the Context, Activity or Window it
 * needs.
 */
public class AppUtils {

    /**
     * Returns true only when the recorded installer package contains one of the listed
     * identifiers. The match uses contains, not equals, so a short entry matches any installer
     * name that includes it. A null installer, such as when none is recorded, gives false, and so
     * does a missing own package.
     */
    public static boolean isInstalledFromStore(@NonNull Context context) {
        List<String> validInstallers = new ArrayList<>();
        validInstallers.add("com.android.vending");
        validInstallers.add("com.google.android.feedback");
        validInstallers.add("com.sec.android.app.samsungapps");
        validInstallers.add("com.realmestore.app");
        validInstallers.add("com.amazon.venezia");
        validInstallers.add("vivo");
        validInstallers.add("xiaomi");
        validInstallers.add("com.heytap.market");
        final String installer;
        try {

            // From Android R, getInstallSourceInfo gives the package that started the install;
            // older releases only offer getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                installer = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInitiatingPackageName();
            } else {
                installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            }

            if (installer != null) {
                for (String inst : validInstallers) {
                    if (installer.contains(inst)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }

    /**
     * Show Floating View if Applicable
     *
     * @param context Context Of Class
     */
    public static void showFloatingViewIfEnabled(@NonNull Context context) {
        if (isEdgeEnabled(context)) {
            // Handler() with no argument binds to the calling thread's Looper, so this must run on
            // a thread that has one, such as the main thread. The broadcast goes out about 500 ms
            // later.
            new Handler().postDelayed(() -> sendVisibleBroadcast(context), 500);

        }
    }

    /**
     * On R and later both branches take effect, because the M check also passes; on M to Q the
     * decor flag is set twice. setSystemUiVisibility replaces the whole flag set, so other system
     * UI flags on the decor view are cleared.
     */
    public static void setLightStatusBar(@NonNull Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController ic = window.getInsetsController();
            if (ic != null) {
                // Mask and value are the same flag, so only the light-status-bar bit changes and
                // the other appearance bits stay as they were.
                ic.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                );
            }

        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void copyToClipboard(@NonNull Context context, String text) {
        // Replaces whatever is on the clipboard with the text as a plain-text clip.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
    }

    @NonNull
    public static Intent buildSplashIntent(@NonNull Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the activities of the existing task, so the
        // splash starts as the root of a fresh task; the extra marks this start as a relaunch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(IntentExtras.EXTRA_RELAUNCH, true);
        return intent;
    }

    /**
     * Search the package manager with the given package to identify the title of the Package/app.
     *
     * @param context     the context in which the application is running.
     * @param packageName the package name of the app.
     * @return the application name.
     */
    @NonNull
    public static String getAppName(@NonNull Context context, String packageName) {
        // Stays empty when the package is not installed, so callers get an empty string, never
        // null.
        String appName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInformation = packageManager.getApplicationInfo(packageName,
                    PackageManager.GET_META_DATA);
            appName = (String) packageManager.getApplicationLabel(applicationInformation);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * Resolves the next firing date of the alarm, writes it back into contact and returns it as
     * dd/MM/yyyy. Because of this write-back, the contact passed in is changed by a call that
     * looks like a pure formatter.
     */
    @NonNull
    public static String formatAlarmDate(@NonNull Context context, @NonNull Contact contact, boolean isToday) {

        Calendar alarmCalendar = Calendar.getInstance();
        Calendar currentCalendar = Calendar.getInstance();
        alarmCalendar.set(Calendar.HOUR_OF_DAY, contact.getSelectedHour());
        alarmCalendar.set(Calendar.MINUTE, contact.getSelectedMinute());
        alarmCalendar.set(Calendar.SECOND, 0);

        // Repeating alarms use only hour and minute: 07:00 selected and asked at 08:15 resolves to
        // 07:00 tomorrow; the stored date is ignored.
        if (contact.getRepeating() == 1) {
            if (!alarmCalendar.after(currentCalendar)) {
                alarmCalendar.add(Calendar.DAY_OF_YEAR, 1);
            }
        } else {
            if (isToday) {
                // The stored full date is tried first; if it is not after now, the next occurrence
                // of the hour and minute is used, today or tomorrow.
                alarmCalendar.set(contact.getSelectedYear(), contact.getSelectedMonth(), contact.getSelectedDate(), contact.getSelectedHour(), contact.getSelectedMinute(), 0);
                if (!alarmCalendar.after(currentCalendar)) {
                    alarmCalendar = Calendar.getInstance();
                    alarmCalendar.set(Calendar.HOUR_OF_DAY, contact.getSelectedHour());
                    alarmCalendar.set(Calendar.MINUTE, contact.getSelectedMinute());
                    alarmCalendar.set(Calendar.SECOND, 0);
                    if (!alarmCalendar.after(currentCalendar)) {
                        alarmCalendar.add(Calendar.DAY_OF_YEAR, 1);
                    }
                }
            } else {
                // Here the stored date is used as it is, even when it already lies in the past.
                alarmCalendar.set(contact.getSelectedYear(), contact.getSelectedMonth(), contact.getSelectedDate(), contact.getSelectedHour(), contact.getSelectedMinute(), 0);
            }
        }

        // After this, getSelectedDate, getSelectedMonth and getSelectedYear hold the resolved date, with the
        // month zero-based as Calendar.MONTH returns it.
        contact.setSelectedDate(alarmCalendar.get(Calendar.DATE));
        contact.setSelectedMonth(alarmCalendar.get(Calendar.MONTH));
        contact.setSelectedYear(alarmCalendar.get(Calendar.YEAR));

        // MM in the output is one-based, so a stored zero-based month of 2 is printed as 03.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        return dateFormat.format(alarmCalendar.getTime());
    }

    @Nullable
    public static String getDefaultBrowserPackage(@NonNull Context context) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo != null && resolveInfo.activityInfo != null) {
            // When there is no default, resolveActivity returns the system chooser instead of a
            // browser. Checking that the resolved package is among the matching activities rejects
            // that case, and the method then returns null.
            for (ResolveInfo info : context.getPackageManager().queryIntentActivities(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)) {
                if (info.activityInfo != null && resolveInfo.activityInfo.packageName.equals(info.activityInfo.packageName)) {
                    return resolveInfo.activityInfo.packageName;
                }
            }
        }
        return null;
    }

    /**
     * Returns the minutes until 9 AM today, until 9 PM today once 9 AM has passed, or until 9 AM
     * tomorrow once 9 PM has passed.
     *
     * @return The number of minutes until that time.
     */
    public static long minutesUntilDailyWindow() {
        // Calendar.set leaves the millisecond field as read now, so both targets keep the current
        // milliseconds and only hour, minute and second are replaced.
        Calendar currentTime = Calendar.getInstance();
        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();

        startTime.set(Calendar.HOUR_OF_DAY, 9);
        startTime.set(Calendar.MINUTE, 0);
        startTime.set(Calendar.SECOND, 0);

        endTime.set(Calendar.HOUR_OF_DAY, 21);
        endTime.set(Calendar.MINUTE, 0);
        endTime.set(Calendar.SECOND, 0);

        Date currentDate = currentTime.getTime();
        Date startDate = startTime.getTime();
        Date endDate = endTime.getTime();

        // The value is in milliseconds until the conversion at the end. At 08:30 the 9 AM target
        // gives 30 minutes. At 15:00 that difference is negative, so 21:00 is used instead, giving
        // 360 minutes.
        long minutesUntilNextWindow = startDate.getTime() - currentDate.getTime();
        if (minutesUntilNextWindow <= 0) {
            minutesUntilNextWindow = endDate.getTime() - currentDate.getTime();
        }
        if (minutesUntilNextWindow <= 0) {
            // At 22:00 the 9 PM difference is minus 60 minutes; adding 12 hours gives 660 minutes,
            // which is 09:00 the next day.
            minutesUntilNextWindow += TimeUnit.HOURS.toMillis(12);
        }

        return TimeUnit.MILLISECONDS.toMinutes(minutesUntilNextWindow);
    }

    /**
     * Hide Floating View | Will Hide After 500 MilliSeconds
     *
     * @param context Context Of Class
     */
    public static void hideFloatingViewDelayed(@NonNull Context context) {
        // Unlike showFloatingViewIfEnabled, this sends without checking any setting; the same
        // Looper requirement applies to the Handler.
        new Handler().postDelayed(() -> sendHideBroadcast(context), 500);
    }

    /**
     * Hides Keyboard From View
     *
     * @param fragmentActivity Activity
     * @param view             View For Getting Window Token
     */
    public static void hideKeyboard(@Nullable FragmentActivity fragmentActivity, @Nullable View view) {
        // A null activity or view makes this a no-op. Exceptions from the input method manager are
        // logged at debug level and not thrown.
        if (fragmentActivity == null || view == null) {
            return;
        }
        try {
            InputMethodManager imm = (InputMethodManager) fragmentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }
            // Flags of 0, unlike HIDE_IMPLICIT_ONLY, also hide a keyboard that was opened
            // explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        } catch (Exception e) {
            Log.d("KeyBoardUtil", e.toString());
        }
    }

    /**
     * Checks whether the accessibility service is enabled or not.
     *
     * @param context Context Of Class
     * @return True accessibility is enabled, otherwise false.
     */
    public static boolean isAccessibilityServiceEnabled(@NonNull Context context) {
        // The expected entry is the package name, a slash, then the fully qualified class name of
        // FloatingService.
        String appName = context.getPackageName() + "/" + FloatingService.class.getCanonicalName();
        int accessibilityEnabled = 0;
        try {
            // A missing setting leaves accessibilityEnabled at 0, so the method returns false.
            accessibilityEnabled = Settings.Secure.getInt(context.getApplicationContext().getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException ignored) {
        }
        // ENABLED_ACCESSIBILITY_SERVICES is a colon-separated list of component names. Each piece
        // is compared to the expected entry without regard to case, and the first match returns
        // true.
        TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');
        if (accessibilityEnabled == 1) {
            String settingValue = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                colonSplitter.setString(settingValue);
                while (colonSplitter.hasNext()) {
                    String componentName = colonSplitter.next();
                    if (componentName.equalsIgnoreCase(appName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isNetworkConnected(@NonNull Context context) {
        ConnectivityManager connectivityManager = null;
        try {
            // The application context is tried first; if that throws, the given context is used,
            // and if both fail the manager stays null.
            connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e1) {
            try {
                e1.printStackTrace();
                connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        try {
            if (connectivityManager != null) {
                // Returns true only when the active network is connected or connecting. No
                // manager, no active network, or any exception gives false.
                NetworkInfo network = connectivityManager.getActiveNetworkInfo();
                if (network != null) {
                    if (network.isConnectedOrConnecting()) {
                        return true;
                    }
                } else {
                    return false;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Checks whether the notificationListenerService permission is missing.
     *
     * @param context Context Of Class
     * @return true if the permission is not granted, otherwise returns false.
     */
    public static boolean isNotificationListenerDisabled(@NonNull Context context) {
        ComponentName cn = new ComponentName(context, NotificationService.class);
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        // The setting holds the flattened names of enabled listeners, and the check is a substring
        // test for this app's NotificationService. A null setting counts as disabled, so true
        // means access is missing.
        return flat == null || !flat.contains(cn.flattenToString());
    }

    /**
     * The edge can show: the accessibility service is on and the user switched the edge on.
     */
    public static boolean isEdgeEnabled(@NonNull Context context) {
        // The accessibility check runs first, and && short-circuits, so the preference is read
        // only when that check passes. SHOW_FLOATING_VIEW reads as false when it was never saved.
        return isAccessibilityServiceEnabled(context) && AppPref.getInstance(context).getValue("SHOW_FLOATING_VIEW", false);
    }

    /**
     * Shows the edge handle (rebuilt when the overlay was never built).
     */
    public static void showEdge(@NonNull Context context) {
        // Sends at once, with no delay and without checking isEdgeEnabled.
        sendVisibleBroadcast(context);
    }

    /**
     * Collapses an open panel to its handle; the handle stays over other apps.
     */
    public static void hideEdge(@NonNull Context context) {
        // Goes through the default EventBus instead of a broadcast, so it reaches subscribers on
        // that bus, not receivers of action.view.hide.
        EventBus.getDefault().post(new WrapperViewEvents(EventType.HIDE));
    }

    /**
     * Send Hide View Broadcast
     *
     * @param context Context Of Class
     */
    private static void sendHideBroadcast(@NonNull Context context) {
        Intent intent = new Intent("action.view.hide");
        // setPackage limits delivery to receivers in this app; from Android O it also lets
        // manifest-declared receivers get this action.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Send Visible View Broadcast
     *
     * @param context Context Of Class
     */
    private static void sendVisibleBroadcast(@NonNull Context context) {
        // Mirrors sendHideBroadcast; only the action string differs.
        Intent intent = new Intent("action.view.visible");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Nullable
    public static Drawable getAppIcon(@NonNull Context context, String packageName) {
        Drawable collectionIcon;
        try {
            collectionIcon = context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed yields null, not a placeholder icon.
            collectionIcon = null;
        }
        return collectionIcon;
    }

    public static void openAppSettings(@NonNull Activity activity, int code) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI with the app's own name opens this app's system details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // With code above 0, the result returns to the activity's onActivityResult under that
        // request code; 0 or less starts without asking for a result.
        if (code > 0) {
            activity.startActivityForResult(intent, code);
        } else {
            activity.startActivity(intent);
        }
    }

    public static void openUrlInBrowser(@NonNull Context context, String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        String defaultPackage = getDefaultBrowserPackage(context);
        // When no default browser is found, setPackage(null) leaves the intent implicit, and the
        // system picks an app or asks. If nothing handles the URL, startActivity throws
        // ActivityNotFoundException to the caller.
        browserIntent.setPackage(defaultPackage);
        context.startActivity(browserIntent);
    }

    public static void openPlayStoreListing(@NonNull Context context) {
        // The market: scheme is handled by installed store apps.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page off the back stack. NEW_TASK with MULTIPLE_TASK and
        // NEW_DOCUMENT opens it in its own task, and NEW_TASK also allows a start from a
        // non-activity context.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NEW_TASK;
        intent.addFlags(flags);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e1) {
            // When no app handles market: links, the store's web page opens instead. This fallback
            // intent carries none of the flags above, and a failure here is not caught.
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName()));
            context.startActivity(intent);
        }
    }

    /**
     * Resolves the firing time by the same rules as formatAlarmDate with isToday set, but without
     * writing back to contact. It records the request code, cancels and re-arms the alarm, marks
     * the row selected and broadcasts ACTION_ALARM_SCHEDULED. The returned calendar is the one
     * read at entry, so it holds the call time, not the alarm time.
     */
    @NonNull
    public static Calendar scheduleAlarm(@NonNull Context context, @NonNull Contact contact, long alarmId) {

        Calendar alarmCalendar = Calendar.getInstance();
        Calendar currentCalendar = Calendar.getInstance();
        alarmCalendar.set(Calendar.HOUR_OF_DAY, contact.getSelectedHour());
        alarmCalendar.set(Calendar.MINUTE, contact.getSelectedMinute());
        alarmCalendar.set(Calendar.SECOND, 0);

        // When getRepeating() is 1, only hour and minute matter: the alarm goes to today, or to
        // tomorrow if that time is not strictly after now. For example, 07:00 asked at 07:00:30
        // becomes 07:00 tomorrow.
        if (contact.getRepeating() == 1) {
            if (!alarmCalendar.after(currentCalendar)) {
                alarmCalendar.add(Calendar.DAY_OF_YEAR, 1);
            }
        } else {
            // Calendar months are zero-based, so getSelectedMonth() must hold 0 for January. If this
            // full date is already past, the code falls back to the next occurrence of the hour
            // and minute.
            alarmCalendar.set(contact.getSelectedYear(), contact.getSelectedMonth(), contact.getSelectedDate(), contact.getSelectedHour(), contact.getSelectedMinute(), 0);
            if (!alarmCalendar.after(currentCalendar)) {
                alarmCalendar = Calendar.getInstance();
                alarmCalendar.set(Calendar.HOUR_OF_DAY, contact.getSelectedHour());
                alarmCalendar.set(Calendar.MINUTE, contact.getSelectedMinute());
                alarmCalendar.set(Calendar.SECOND, 0);
                if (!alarmCalendar.after(currentCalendar)) {
                    alarmCalendar.add(Calendar.DAY_OF_YEAR, 1);
                }
            }
        }


        Intent myIntent = new Intent(context, MyAlarmReciever.class);
        // The receiver gets the alarm id as an extra when the alarm fires.
        myIntent.putExtra(IntentExtras.EXTRA_ALARM_ID, alarmId);

        // The database row records the int request code used below; the cast keeps only the low 32
        // bits of alarmId.
        AppDatabase.getInstance(context).getDatabase().alarmDao().updatePendingIntent(alarmId, (int) alarmId);

        PendingIntent pendingIntent;
        // From S, a PendingIntent must declare mutability. Without FLAG_UPDATE_CURRENT, an
        // existing matching PendingIntent is returned unchanged, and its extra already holds the
        // same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, (int) alarmId, myIntent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, (int) alarmId, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Intents that differ only in extras count as equal, so this cancels any earlier alarm
        // with the same request code and receiver before the new one is set.
        alarmManager.cancel(pendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // When exact alarms are not allowed, nothing is set, the row is not marked and no
            // broadcast is sent, but the earlier alarm has already been cancelled.
            if (alarmManager.canScheduleExactAlarms()) {
                // The same broadcast PendingIntent serves both as the show intent of the
                // AlarmClockInfo and as the operation that fires.
                alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(alarmCalendar.getTimeInMillis(), pendingIntent), pendingIntent);
                AppDatabase.getInstance(context.getApplicationContext()).getDatabase().alarmDao().updateSelected(alarmId, 1);

                Intent intent = new Intent(IntentExtras.ACTION_ALARM_SCHEDULED);
                // The broadcast carries contact.getId(), while the alarm's PendingIntent carries
                // alarmId.
                intent.putExtra(IntentExtras.EXTRA_ALARM_ID, contact.getId());
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On M to R, setExactAndAllowWhileIdle fires at the exact time even while the device
            // dozes.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmCalendar.getTimeInMillis(), pendingIntent);
            AppDatabase.getInstance(context.getApplicationContext()).getDatabase().alarmDao().updateSelected(alarmId, 1);
            Intent intent = new Intent(IntentExtras.ACTION_ALARM_SCHEDULED);
            intent.putExtra(IntentExtras.EXTRA_ALARM_ID, contact.getId());
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        } else {
            // Before M, plain set is used; from API 19 it is treated as inexact, so delivery may
            // be batched.
            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmCalendar.getTimeInMillis(), pendingIntent);
            AppDatabase.getInstance(context.getApplicationContext()).getDatabase().alarmDao().updateSelected(alarmId, 1);
            Intent intent = new Intent(IntentExtras.ACTION_ALARM_SCHEDULED);
            intent.putExtra(IntentExtras.EXTRA_ALARM_ID, contact.getId());
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
        return currentCalendar;
    }

    @NonNull
    public static String formatTime12Hour(@NonNull String time) {
        String timeFormat = new String();
        try {
            // Input shorter than five characters throws StringIndexOutOfBoundsException, which is
            // not caught; a ParseException only prints and leaves the result empty.
            String hourMinute = time.substring(0, 5);
            final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            // SimpleDateFormat is lenient by default, so "25:10" parses as 01:10 the next day and
            // is printed as "01:10".
            final Date dateObj = sdf.parse(hourMinute);
            timeFormat = new SimpleDateFormat("hh:mm").format(dateObj) + time.substring(5, time.length());
        } catch (final ParseException e) {
            e.printStackTrace();
        }
        return timeFormat;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static void loadScreenSize(@NonNull Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // If there is no window manager, the earlier values are left unchanged.
        if (windowManager == null) return;
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Each chained assignment stores the same value in three static holders, so later reads
        // anywhere see the last size loaded.
        IntentExtras.screenWidth = StaticData.SCREEN_WIDTH = MainActivity.screenWidth = point.x;
        IntentExtras.screenHeight = StaticData.SCREEN_HEIGHT = MainActivity.screenHeight = point.y;
    }

    public static void shareText(@NonNull Context context, String text) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // Two line breaks and the store web link for this package are appended after the given
        // text.
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n\nhttps://play.google.com/store/apps/details?id="
                + context.getPackageName());
        intent.setType("text/plain");
        context.startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Toggles Keyboard From View
     *
     * @param fragmentActivity Activity
     * @param view             View For Getting Window Token
     */
    public static void toggleKeyboard(@NonNull FragmentActivity fragmentActivity, @NonNull View view) {
        InputMethodManager imm = (InputMethodManager) fragmentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly; the toggle hides it
        // instead when it is already showing.
        imm.toggleSoftInputFromWindow(view.getWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }

    public static void showNotification(@NonNull Context context, String channelId, int notificationId, String title, String message, Intent resultIntent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Every call uses request code 0. With FLAG_UPDATE_CURRENT, a new intent that matches
            // an earlier one rewrites that PendingIntent's extras, so older notifications open
            // with the newest extras.
            pendingIntent = PendingIntent.getActivity(context, 0, resultIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            // Before S, FLAG_ONE_SHOT lets the PendingIntent be sent only once.
            pendingIntent = PendingIntent.getActivity(context, 0, resultIntent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        int color = ContextCompat.getColor(context, R.color.colorPrimary);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getString(com.lorsaria.calnodex.R.string.scheduled_notification);
            String description = context.getString(com.lorsaria.calnodex.R.string.scheduled_notification);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            // The channel is created on every call. For an id that already exists, only name and
            // description are updated, and settings the user changed are kept. Name and
            // description come from the same string.
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.setDescription(description);
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            channel.enableVibration(true);
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
        }


        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);

        builder.setSmallIcon(com.lorsaria.calnodex.R.mipmap.ic_launcher_round);
        builder.setContentTitle(title).setContentText(message);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        builder.setAutoCancel(true);
        builder.setSound(alarmSound);
        // From O, the channel's settings decide lights, sound and vibration; the builder's sound
        // and defaults take effect only below O.
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        builder.setColor(color);
        builder.setContentIntent(pendingIntent);

        // Reusing the id of a notification still shown replaces that notification.
        notificationManager.notify(notificationId, builder.build());
    }
}
