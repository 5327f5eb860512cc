/*
 * Drives FloatingService through the windows it adds. setUp resets the database tables, the
 * AppPref flags and the EdgeSettingsStore gesture sizes. Each test seeds edge rows, builds and
 * connects the service, then finds the handle and panel among the window manager shadow's views.
 * It then acts on them with touches, broadcasts, start commands or EventBus posts. Assertions
 * cover window layout, panel visibility, page order, started intents, global actions, stored
 * notifications and alarm scheduling. Every helper that acts idles the main looper afterwards so
 * that delayed work has run before the next check.
 */
package com.lorsaria.calnodex.service;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.Ui;
import com.lorsaria.calnodex.activities.EdgeSettingActivity;
import com.lorsaria.calnodex.activities.MainActivity;
import com.lorsaria.calnodex.activities.alarm.AlarmEdgeActivity;
import com.lorsaria.calnodex.activities.calculatoredge.CalculatorEdgeView;
import com.lorsaria.calnodex.activities.calender.CalenderEdgeView;
import com.lorsaria.calnodex.activities.eventbus.Events;
import com.lorsaria.calnodex.activities.quicksetting.ActionsPageView;
import com.lorsaria.calnodex.activities.socialapps.SocialAppsActivity;
import com.lorsaria.calnodex.activities.worldclock.WorldClockView;
import com.lorsaria.calnodex.room.ApplicationDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.ads.IntentExtras;
import app.alarm.dao.Contact;
import app.alarm.ui.AlarmListView;
import app.applist.AppListView;
import app.calnodex.overlay.EdgePanelView;
import app.touch.EdgeSettingsStore;
import app.ui.contacts.ContactsView;
import app.ui.edge.EdgeBrowserView;
import database.AppDatabase;
import files.FilesPage;
import model.EdgeItem;
import ui.home.HomeListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FloatingServiceTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final ApplicationDB db = AppDatabase.getInstance(app).getDatabase();
    private final AppPref pref = AppPref.getInstance(app);
    /**
     * Assigned by connect() or directly by a test, and destroyed in tearDown.
     */
    private ServiceController<FloatingService> service;

    @Before
    public void setUp() {
        // Cleared so that only the edge, alarm and notification rows a test inserts exist.
        db.clearAllTables();
        pref.setValue("SHOW_FLOATING_VIEW", true);
        // The defaults are a right-side bar handle with no vibration. Tests change these before
        // connecting.
        pref.setValue("IS_LEFT", false);
        pref.setValue("IS_ARROW", false);
        pref.setValue("VIBRATE_ON_TOUCH", false);
        // The handle's window size and height offset are derived from these three values, together
        // with the screen size, as the first test's expected numbers show.
        EdgeSettingsStore.getInstance().setGestureWidth(20);
        EdgeSettingsStore.getInstance().setGestureHeight(80);
        EdgeSettingsStore.getInstance().setGestureLocation(10);
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void handleOpensThePanelAndTheServiceActionsHideShowAndRemoveIt() {
        // A single page is enough here; this test exercises the windows, not the pages.
        edges("Application");
        // With vibration on, the tap is expected to vibrate for 500 ms.
        pref.setValue("VIBRATE_ON_TOUCH", true);
        connect();
        View handle = handle();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) handle.getLayoutParams();
        // A bar on the right: width 20 + 2% of 320, height 80% of two thirds of 470 + 30, 10% up.
        assertEquals(Gravity.END | Gravity.BOTTOM, params.gravity);
        assertEquals(Arrays.asList(26, 280, 19), Arrays.asList(params.width, params.height, params.y));
        // The panel window exists from the start but stays hidden until the handle is tapped.
        assertEquals(View.GONE, panel().getVisibility());

        tap(handle);
        assertEquals(View.VISIBLE, panel().getVisibility());
        // The handle hides while the panel is open.
        assertEquals(View.GONE, handle.getVisibility());
        assertEquals(500, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // A click on the panel's first child is expected to close the panel and bring the handle
        // back.
        panel().getChildAt(0).performClick();
        idle(1);
        assertEquals(View.GONE, panel().getVisibility());
        assertEquals(View.VISIBLE, handle.getVisibility());

        // The hide and visible broadcasts change only the handle; the panel's state is not checked
        // here.
        broadcast(new Intent("action.view.hide"));
        assertEquals(View.GONE, handle.getVisibility());
        broadcast(new Intent("action.view.visible"));
        assertEquals(View.VISIBLE, handle.getVisibility());

        // A remove command takes both windows away at once. The add command's rebuild only shows
        // up after two seconds of idle.
        service.withIntent(new Intent("action.remove.view")).startCommand(0, 1);
        assertEquals(0, windows().size());
        service.withIntent(new Intent("action.add.view")).startCommand(0, 2);
        idle(2);
        assertEquals(2, windows().size());
    }

    /**
     * Two forced add commands sent back to back must not stack a second handle. There are still
     * exactly two windows, and a single remove clears both.
     */
    @Test
    public void twoQuickForcedRebuildsLeaveOneHandleThatRemovalTakesAway() {
        edges("Application");
        connect();
        Intent rebuild = new Intent("action.add.view").putExtra(IntentExtras.EXTRA_FORCE_SHOW, true);
        service.withIntent(rebuild).startCommand(0, 1);
        service.withIntent(rebuild).startCommand(0, 2);
        idle(2);
        assertEquals(2, windows().size());
        service.withIntent(new Intent("action.remove.view")).startCommand(0, 3);
        assertEquals(0, windows().size());
    }

    @Test
    public void switchedOffEdgeStaysOffThroughScreenOffRotationAndANewService() {
        edges("Application");
        // Marks this service enabled in the secure settings. With that set, create() alone, with
        // no onServiceConnected call, is expected to add both windows.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + FloatingService.class.getName());
        service = Robolectric.buildService(FloatingService.class).create();
        idle(1);
        assertEquals(2, windows().size());

        // MainActivity's switch off: the flag goes false and the service is told to remove the overlay.
        pref.setValue("SHOW_FLOATING_VIEW", false);
        service.withIntent(new Intent("action.remove.view")).startCommand(0, 1);
        // Screen off, a rotation and a fresh service are each events that might otherwise re-add
        // the overlay.
        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Configuration portrait = new Configuration(app.getResources().getConfiguration());
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        // The rotation is delivered straight to the service, not through an activity.
        service.get().onConfigurationChanged(portrait);
        idle(1);
        assertEquals(0, windows().size());
        service.destroy();
        // The new service reads the stored false flag and adds nothing.
        service = Robolectric.buildService(FloatingService.class).create();
        idle(1);
        assertEquals(0, windows().size());
    }

    /**
     * Three pages on a left arrow handle. The panel opens on index 2, which is titled Application,
     * so the pages run in reverse order. The left swipe arrow leads to Calculator. After the flags
     * are flipped and a rebuild event is posted, the same panel and handle views are expected to
     * show normal order, page 0, and a right-side gravity.
     */
    @Test
    public void leftArrowOpensTheReversedPanelOnItsLastPageUntilSettingsMoveItRight() {
        edges("Application", "Calculator", "Alarm");
        pref.setValue("IS_LEFT", true);
        pref.setValue("IS_ARROW", true);
        connect();
        ViewGroup handle = (ViewGroup) handle();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) handle.getLayoutParams();
        assertEquals(Gravity.START | Gravity.BOTTOM, params.gravity);
        // Integer division on the 320 by 470 screen gives 26 by 39.
        assertEquals(Arrays.asList(320 / 12, 470 / 12), Arrays.asList(params.width, params.height));
        assertTrue(handle.getChildAt(0) instanceof ImageView);
        // The service refreshes the handle a second after each rebuild; the arrow is replaced, not added.
        assertEquals(1, handle.getChildCount());

        long now = SystemClock.uptimeMillis();
        // A full down-then-up gesture, where the other tests send only the up event.
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        tap(handle);
        ViewPager pager = panel().findViewById(R.id.edgeViewPager);
        assertEquals(View.VISIBLE, panel().getVisibility());
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Application", title());
        panel().findViewById(R.id.ivSwipeLeft).performClick();
        idle(1);
        assertEquals("Calculator", title());
        // The edit icon is hidden on the Calculator page but stays in the layout.
        assertEquals(View.INVISIBLE, panel().findViewById(R.id.ivEdgeEdit).getVisibility());

        pref.setValue("IS_LEFT", false);
        pref.setValue("IS_ARROW", false);
        // The pager and handle references taken earlier still show the new state, so the rebuild
        // reuses those views rather than adding new windows.
        post(Events.EventType.UPDATE_CONTAINER_VIEW);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Application", title());
        assertEquals(View.VISIBLE, panel().findViewById(R.id.ivEdgeEdit).getVisibility());
        assertEquals(Gravity.END | Gravity.BOTTOM, ((WindowManager.LayoutParams) handle.getLayoutParams()).gravity);
    }

    /**
     * On two pages, moving to index 1 leaves only the left arrow enabled. The rebuild returns to
     * index 0, where only the right arrow is enabled.
     */
    @Test
    public void twoPagePanelRebuiltFromItsSecondPageEnablesOnlyTheRightArrow() {
        edges("Application", "Calculator");
        connect();
        tap(handle());
        ViewPager pager = panel().findViewById(R.id.edgeViewPager);
        panel().findViewById(R.id.ivSwipeRight).performClick();
        idle(1);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Arrays.asList(true, false), Arrays.asList(panel().findViewById(R.id.ivSwipeLeft).isEnabled(),
                panel().findViewById(R.id.ivSwipeRight).isEnabled()));

        // The rebuild resets the pager to page 0 even though page 1 was showing.
        post(Events.EventType.UPDATE_CONTAINER_VIEW);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(Arrays.asList(false, true), Arrays.asList(panel().findViewById(R.id.ivSwipeLeft).isEnabled(),
                panel().findViewById(R.id.ivSwipeRight).isEnabled()));
    }

    @Test
    public void panelShowsTheEnabledPagesInOrderAndItsIconsOpenTheirScreens() {
        // Twelve rows in this argument order give positions 0 to 11.
        edges("Application", "Social Apps", "Contact", "Browser with URL", "Notification", "Quick setting",
                "Alarm", "Notes", "Calendar", "Calculator", "World Clock", "Files");
        // The Notes row stays in the table but is disabled, so eleven pages are expected.
        db.edgeDao().updateEnabled(false, db.edgeDao().findByName("Notes").getId());
        connect();
        tap(handle());
        ViewPager pager = panel().findViewById(R.id.edgeViewPager);
        List<Class<?>> pages = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pages.add(pager.getChildAt(i).getClass());
        }
        // All eleven page views are expected as pager children at once, in position order, with
        // Notes skipped.
        assertEquals(Arrays.asList(AppListView.class, calnodex.view.SocialAppListView.class, ContactsView.class,
                EdgeBrowserView.class, HomeListView.class, ActionsPageView.class, AlarmListView.class,
                CalenderEdgeView.class, CalculatorEdgeView.class, WorldClockView.class, FilesPage.class), pages);
        assertEquals("Application", title());

        panel().findViewById(R.id.ivSwipeRight).performClick();
        idle(1);
        assertEquals("Social Apps", title());
        // The edit icon opens the screen for the current page, here Social Apps, and hides the
        // panel.
        panel().findViewById(R.id.ivEdgeEdit).performClick();
        idle(1);
        // Takes and removes the intent most recently recorded by the application shadow.
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SocialAppsActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(View.GONE, panel().getVisibility());
        backOpensMain(SocialAppsActivity.class, edit);

        tap(handle());
        panel().findViewById(R.id.ivEdgeOverlaySettings).performClick();
        idle(1);
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EdgeSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(View.GONE, panel().getVisibility());
        backOpensMain(EdgeSettingActivity.class, settings);

        tap(handle());
        // A close-system-dialogs broadcast with reason homekey hides an open panel.
        broadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        assertEquals(View.GONE, panel().getVisibility());
    }

    /**
     * Without notification listener access, the edit icon on the Notification page shows a dialog
     * instead of starting a screen. Its Allow button opens the listener settings.
     */
    @Test
    public void notificationEditWithoutListenerAccessAsksOverTheOverlayAndOpensTheSettings() {
        edges("Notification");
        connect();
        tap(handle());
        panel().findViewById(R.id.ivEdgeEdit).performClick();
        idle(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The accessibility overlay type lets an accessibility service show the dialog without an
        // activity.
        assertEquals(WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, dialog.getWindow().getAttributes().type);
        dialog.findViewById(R.id.tvAllow).performClick();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.getAction());
    }

    @Test
    public void selectedAppsNotificationsAreListedOnTheNotificationPageUntilRemoved() throws InterruptedException {
        edges("Notification", "Calculator");
        // Only this package's notifications are listed on the page.
        pref.setValue("SELECTED_NOTIFICATION_APPS", app.getPackageName());
        connect();
        tap(handle());
        NotificationService listener = Robolectric.buildService(NotificationService.class).create().get();
        SpannableString styled = new SpannableString("Meeting at five");
        styled.setSpan(new StyleSpan(Typeface.BOLD), 0, 7, 0);
        // The listener keeps at most one notification a second, by the wall clock; only a kept one starts that second.
        listener.onNotificationPosted(notification(app.getPackageName(), 1, styled));
        // Real sleeps are used because the one-a-second limit reads the wall clock, not the looper
        // clock. Trace: the first post at 0 s is kept. The other app's post at about 1.1 s is
        // filtered out and starts no second. The third post at about 1.5 s is more than a second
        // after the last kept one, so it is kept too.
        Thread.sleep(1100);
        listener.onNotificationPosted(notification("com.other.app", 2, "Not kept"));
        Thread.sleep(400);
        listener.onNotificationPosted(notification(app.getPackageName(), 3, "Call back"));
        idle(1);

        RecyclerView list = panel().findViewById(R.id.rvEdgeNotification);
        // Two rows, from the first and third posts.
        assertEquals(2, list.getChildCount());
        assertEquals("Meeting at five", ((TextView) list.getChildAt(0).findViewById(R.id.tvNotificationDescription)).getText().toString());
        View clearAll = panel().findViewById(R.id.ivClearAllNotification);
        assertEquals(View.VISIBLE, clearAll.getVisibility());

        // Removing row 0 deletes its stored row, leaving only the third notification.
        list.getChildAt(0).findViewById(R.id.ivRemoveNotification).performClick();
        idle(1);
        assertEquals(1, list.getChildCount());
        assertEquals("Call back", db.notificationDao().getAll().get(0).getText());
        // Clear all empties the table and hides both the list and the clear-all icon.
        clearAll.performClick();
        idle(1);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0, db.notificationDao().getAll().size());
        assertEquals(View.GONE, clearAll.getVisibility());
    }

    @Test
    public void quickSettingsButtonsCloseThePanelAndPerformTheirGlobalActions() {
        edges("Quick setting");
        connect();
        tap(handle());
        // Each entry is a button on the Quick setting page.
        int[] buttons = {R.id.llPerformPowerAction, R.id.llPerformNotificationAction, R.id.llPerformQuickSettingAction,
                R.id.llPerformSpiltScreenAction, R.id.llPerformLockScreenAction, R.id.llPerformRecentAppsAction};
        for (int button : buttons) {
            // performClick works on a hidden panel, so the handle is not tapped again between
            // buttons.
            panel().findViewById(button).performClick();
            idle(1);
            assertEquals(View.GONE, panel().getVisibility());
        }
        // The shadow records the global actions in the order they were performed, one per button.
        assertEquals(Arrays.asList(AccessibilityService.GLOBAL_ACTION_POWER_DIALOG, AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS,
                        AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS, AccessibilityService.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN,
                        AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN, AccessibilityService.GLOBAL_ACTION_RECENTS),
                shadowOf(service.get()).getGlobalActionsPerformed());
    }

    @Test
    public void clockChangeReschedulesEnabledAlarmsAheadAndSwitchesOffPastOnes() {
        edges("Alarm");
        // Lets the service schedule exact alarms under the shadow.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        service = Robolectric.buildService(FloatingService.class).create();
        idle(1);
        int round = 0;
        // Each change comes with new alarms; the ones of earlier rounds that stayed on are scheduled again in place.
        for (String action : Arrays.asList(Intent.ACTION_TIME_CHANGED, Intent.ACTION_DATE_CHANGED, Intent.ACTION_TIMEZONE_CHANGED)) {
            // Per round: a repeating alarm at the current time, a one-shot alarm a day ahead, a
            // one-shot alarm a day past, and a switched-off alarm a day ahead.
            long repeating = alarm(true, 0, 1);
            long ahead = alarm(false, 1, 1);
            long past = alarm(false, -1, 1);
            long off = alarm(false, 1, 0);
            broadcast(new Intent(action));
            // Each round adds two scheduled alarms, the repeating one and the one ahead. Earlier
            // rounds' alarms replace their own entries, so round 3 expects 6, not 12.
            assertEquals(action, 2 * ++round, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
            // Only the past one-shot alarm is switched off; the alarm that was already off stays
            // off.
            assertEquals(action, Arrays.asList(1, 1, 0, 0), Arrays.asList(db.alarmDao().findById(repeating).getSelected(),
                    db.alarmDao().findById(ahead).getSelected(), db.alarmDao().findById(past).getSelected(),
                    db.alarmDao().findById(off).getSelected()));
        }
    }

    @Test
    public void clockChangeShowsTheSwitchedOffAlarmOffOnTheOpenAlarmPageAndAlarmScreen() {
        edges("Alarm");
        alarm(false, -1, 1);
        connect();
        tap(handle());
        RecyclerView page = panel().findViewById(R.id.rvEdgeAlarm);
        RecyclerView screen = Robolectric.buildActivity(AlarmEdgeActivity.class).setup().get().findViewById(R.id.rvAlarmEdge);
        assertEquals(Arrays.asList(true, true), Arrays.asList(switchedOn(page), switchedOn(screen)));
        broadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        assertEquals(Arrays.asList(false, false), Arrays.asList(switchedOn(page), switchedOn(screen)));
    }

    /**
     * Reads the switch on the first row of the given alarm list.
     */
    private static boolean switchedOn(RecyclerView alarms) {
        return ((CompoundButton) Ui.row(alarms, 0).findViewById(R.id.swAlarmOrReminder)).isChecked();
    }

    /** The screen started from the overlay's exact intent sends back to MainActivity. */
    private void backOpensMain(Class<? extends Activity> screen, Intent started) {
        // Builds the activity with exactly the intent the overlay started.
        Activity opened = Robolectric.buildActivity(screen, started).setup().get();
        opened.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(opened).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Stores the date `days` from now at the current hour and minute, with `on` as the selected
     * flag, and returns the generated row id. The time text is fixed and is not what the date
     * checks use.
     */
    private long alarm(boolean repeating, int days, int on) {
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_YEAR, days);
        Contact alarm = new Contact();
        alarm.setRepeating(repeating ? 1 : 0);
        alarm.setSelectedYear(when.get(Calendar.YEAR));
        alarm.setSelectedMonth(when.get(Calendar.MONTH));
        alarm.setSelectedDate(when.get(Calendar.DAY_OF_MONTH));
        alarm.setSelectedHour(when.get(Calendar.HOUR_OF_DAY));
        alarm.setSelectedMinute(when.get(Calendar.MINUTE));
        alarm.setTime("07:00 AM");
        alarm.setSelected(on);
        return db.alarmDao().insertReturningId(alarm);
    }

    private StatusBarNotification notification(String pkg, int id, CharSequence text) {
        // Both package arguments are set to pkg, the tag is null, and the uid, pid and post time
        // are 0.
        Notification notification = new Notification.Builder(app, "edge").setContentText(text).build();
        return new StatusBarNotification(pkg, pkg, id, null, 0, 0, notification, Process.myUserHandle(), null, 0);
    }

    /**
     * Inserts rows in argument order, with position and type both equal to the index and every row
     * selected.
     */
    private void edges(String... names) {
        for (int i = 0; i < names.length; i++) {
            EdgeItem item = new EdgeItem();
            item.setName(names[i]);
            item.setPosition(i);
            item.setEdgeType(i);
            item.setSelected(true);
            item.setColor("#E5EAF1");
            db.edgeDao().insert(item);
        }
    }

    /**
     * Creates the service and idles so its startup work runs, then calls the connect callback by
     * hand. The last two seconds of idle cover the rebuild and the handle refresh that follows it.
     */
    private void connect() {
        service = Robolectric.buildService(FloatingService.class).create();
        idle(1);
        service.get().onServiceConnected();
        idle(2);
    }

    /**
     * The views currently added through the window manager, read again on every call.
     */
    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /**
     * Returns null when no panel window exists, so callers fail on their next call.
     */
    private EdgePanelView panel() {
        for (View window : windows()) {
            if (window instanceof EdgePanelView) {
                return (EdgePanelView) window;
            }
        }
        return null;
    }

    /**
     * Takes the first window that is not the panel; this is null after the overlay is removed.
     */
    private View handle() {
        for (View window : windows()) {
            if (!(window instanceof EdgePanelView)) {
                return window;
            }
        }
        return null;
    }

    /**
     * The title of whichever page the pager shows.
     */
    private String title() {
        return ((TextView) panel().findViewById(R.id.tvPageTitle)).getText().toString();
    }

    /**
     * Sends only an up event at 0,0, which the handle treats as a tap, then idles a second.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(1);
    }

    /**
     * The package restricts delivery to this app's receivers. The idle lets them run before the
     * test asserts.
     */
    private void broadcast(Intent intent) {
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        idle(1);
    }

    /**
     * Posts to the default EventBus instance, then idles so that subscribers handling the event on
     * the main thread have run.
     */
    private static void post(Events.EventType type) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new Events.WrapperViewEvents(type));
        idle(1);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
