/*
 * Robolectric tests drive MainActivity through its view binding: the edge-service switch row and
 * the edge rows it gates, first-run database seeding, the remove-ads dialog and the back/exit
 * flow. Each test starts from setUp, which clears shared preferences and then stores the
 * floating-view, status, ad-removal and store-install flags. launch() builds the activity, lets a
 * second of main-looper work run, and then drops the services and activities started during
 * startup. The "SHOW_FLOATING_VIEW" preference is state the switch writes and a later launch reads
 * back. AffinityShadow records finishAffinity calls so that the exit screen's two buttons can be
 * told apart.
 */
package com.lorsaria.calnodex.activities;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.work.WorkManager;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.Host;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.displatedge.DisplayEdgeActivity;
import com.lorsaria.calnodex.notification.workmanager.NotificationWorkStart;
import com.lorsaria.calnodex.room.ApplicationDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.AdManager;
import data.apps.AppData;
import database.AppDatabase;
import model.EdgeItem;
import app.model.BrowserLink;
import notifications.NotificationLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The Robolectric application and its AppPref singleton; values written through pref are the
     * ones the activity under test reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPref pref = AppPref.getInstance(app);

    @Before
    public void setUp() throws Exception {
        Host.installProviders();
        // AdManager.canShowAds is a static field and would otherwise keep the value an earlier
        // test left, so it is reset before every test.
        AdManager.canShowAds = true;
        // clear wipes every key, so the four values set next are the only preferences a test
        // starts with, apart from what the test writes itself.
        pref.clear();
        pref.setValue("SHOW_FLOATING_VIEW", false);
        pref.setValue("isStatusChanged", false);
        pref.setValue("REMOVE_ADS_KEY", false);
        pref.setValue("IS_FROM_PLAY_STORE", true);
    }

    /**
     * Idling one second of fake time runs work that setup posted with a delay. Clearing the
     * started services and activities afterwards means later getNextStarted... calls return only
     * what the test's own clicks produced.
     */
    private MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(app).clearStartedServices();
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /**
     * Writes both secure settings the accessibility check can read: the global flag set to 1, and
     * the service component written as package/class in ENABLED_ACCESSIBILITY_SERVICES.
     */
    private void enableAccessibilityService() {
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/com.lorsaria.calnodex.service.FloatingService");
    }

    /**
     * Clicks the service row, idles so the click's work runs, and returns the action of the next
     * started service. That call yields null when nothing started, so getAction then throws;
     * callers use this only where a start is expected.
     */
    private String clickedServiceAction(MainActivity main) {
        main.binding.rlEdgeService.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(app).getNextStartedService().getAction();
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so each call consumes one start,
     * and null means no activity was started since the last call.
     */
    private String nextActivity(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void edgeSwitchStartsAndStopsTheServiceAndGatesTheEdgeRows() {
        // With the service enabled but the switch off, the edge row only shows a toast. Once the
        // switch has sent "action.add.view", the edge and settings rows open their screens. A
        // second switch click sends "action.remove.view".
        enableAccessibilityService();
        MainActivity main = launch();
        assertFalse(main.binding.swOnOff.isChecked());
        main.binding.rlEdge.performClick();
        assertNull(nextActivity(main));
        assertEquals(app.getString(R.string.turn_service_on_msg), ShadowToast.getTextOfLatestToast());

        assertEquals("action.add.view", clickedServiceAction(main));
        assertTrue(pref.getValue("SHOW_FLOATING_VIEW", false));
        main.binding.rlEdge.performClick();
        assertEquals(DisplayEdgeActivity.class.getName(), nextActivity(main));
        main.binding.rlEdgeSettings.performClick();
        assertEquals(EdgeSettingActivity.class.getName(), nextActivity(main));
        // launch() builds a second MainActivity only to read the stored switch state; main stays
        // the one clicked, so the next clickedServiceAction still acts on the first activity.
        assertTrue(launch().binding.swOnOff.isChecked());

        assertEquals("action.remove.view", clickedServiceAction(main));
        // The default passed is true, so this passes only if the key is stored as false, not
        // merely absent.
        assertFalse(pref.getValue("SHOW_FLOATING_VIEW", true));
        assertFalse(launch().binding.swOnOff.isChecked());
    }

    @Test
    public void withoutTheAccessibilityServiceTheSwitchAsksForItAndStaysOff() {
        // An empty service list fails the accessibility check; the click shows the dialog with
        // tvAllow and starts no service, and the stored switch value stays false.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "");
        MainActivity main = launch();
        main.binding.rlEdgeService.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvAllow));
        assertFalse(main.binding.swOnOff.isChecked());
        assertFalse(pref.getValue("SHOW_FLOATING_VIEW", true));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void returningFromTheAutoStartSettingsWithTheServiceEnabledKeepsTheEdgeChoiceWithoutAsking() {
        // Sets the manufacturer from a string resource; with it, the permission dialog's
        // tvAutoStart button starts an activity for result, and that intent is kept for
        // receiveResult.
        ShadowBuild.setManufacturer(app.getString(R.string.xiaomi));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "");
        pref.setValue("SHOW_FLOATING_VIEW", true);
        MainActivity main = launch();
        main.binding.rlEdgeService.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAutoStart).performClick();
        Intent autoStart = shadowOf(main).getNextStartedActivityForResult().intent;

        // The service is enabled while the auto-start screen is open, and RESULT_CANCELED is then
        // delivered: the activity rechecks on return, and the SHOW_FLOATING_VIEW value stored
        // before launch stays true.
        enableAccessibilityService();
        shadowOf(main).receiveResult(autoStart, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvAllow));
        assertTrue(pref.getValue("SHOW_FLOATING_VIEW", false));
    }

    @Test
    public void firstRunSeedsEdgesLinksAndLauncherApps() throws Exception {
        // Empties the edge, app, package and browser tables so the seeding starts from nothing,
        // then installs two launcher apps and records one package in packageDao.
        ApplicationDB db = AppDatabase.getInstance(app).getDatabase();
        db.edgeDao().deleteAll();
        db.appDataDao().deleteAll();
        db.packageDao().deleteAll();
        for (BrowserLink link : db.browserDao().getAll()) {
            db.browserDao().delete(link);
        }
        addLauncherApp("com.whatsapp", "Chat");
        addLauncherApp("com.example.notes", "Notes");
        NotificationLog remembered = new NotificationLog();
        remembered.setPackageName("com.example.notes");
        db.packageDao().insert(remembered);
        // Runs AsyncTask work inline on the calling thread, so the tables are filled by the time
        // launch returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        launch();

        List<String> names = new ArrayList<>();
        for (EdgeItem edge : db.edgeDao().getAll()) {
            names.add(edge.getName());
            // Checked row by row: every seeded edge is enabled except those named "Notification"
            // and "Calendar".
            assertEquals(!edge.getName().equals("Notification") && !edge.getName().equals("Calendar"), edge.isEnabled());
        }
        assertTrue(names.containsAll(Arrays.asList(app.getResources().getStringArray(R.array.Edges_data))));
        // containsAll only proves that every name in Edges_data is present; the count of 12 also
        // rules out duplicates or extra rows.
        assertEquals(12, names.size());
        List<BrowserLink> links = db.browserDao().getAll();
        assertEquals(app.getResources().getStringArray(R.array.Browser_data).length, links.size());
        assertEquals("https://www.google.com", links.get(0).getUrl());

        // Of the two launcher apps, the one recorded in packageDao is expected as the only visible
        // app, and the other as the only social app.
        List<AppData> apps = db.appDataDao().getVisibleApps();
        assertEquals(1, apps.size());
        assertEquals("Notes", apps.get(0).getName());
        assertEquals("com.example.notes", apps.get(0).getPackageName());
        List<AppData> social = db.appDataDao().getSocialApps();
        assertEquals(1, social.size());
        assertEquals("Chat", social.get(0).getName());
        assertEquals("com.whatsapp", social.get(0).getPackageName());

        // get() blocks on the WorkManager future; a non-empty list means the launch enqueued work
        // tagged with NotificationWorkStart's class name.
        assertFalse(WorkManager.getInstance(app).getWorkInfosByTag(NotificationWorkStart.class.getName()).get().isEmpty());
    }

    /**
     * Installs a package with the given label and registers a ResolveInfo for ACTION_MAIN with
     * CATEGORY_LAUNCHER, so a query for launcher activities returns it; the ResolveInfo shares the
     * same ApplicationInfo, so its label is the given one.
     */
    private void addLauncherApp(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = packageName;
        resolve.activityInfo.name = packageName + ".Main";
        resolve.activityInfo.applicationInfo = info.applicationInfo;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolve);
    }

    @Test
    public void removeAdsOnlineEndsUnpaidAndOfflineShowsTheConnectionDialog() {
        // Online, the positive button of the ad-free dialog ends with a "Purchase not completed"
        // toast and leaves REMOVE_ADS_KEY stored as false. Offline, the same icon opens the dialog
        // with ivClose instead.
        MainActivity main = launch();
        main.binding.toolbar.ivRemoveAds.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.buy_ad_free_message), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
        assertFalse(pref.getValue("REMOVE_ADS_KEY", true));

        // A null active NetworkInfo is how the shadow ConnectivityManager reports no connection.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        main.binding.toolbar.ivRemoveAds.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ivClose));
    }

    /** Tells finishAffinity from finish, which Robolectric's own shadow handles alike. */
    @Implements(Activity.class)
    public static class AffinityShadow extends ShadowActivity {
        /**
         * Static because Robolectric makes a shadow for each activity instance; the test reads the
         * flag through the class and must reset it before use.
         */
        static boolean affinity;

        @Implementation
        protected void finishAffinity() {
            // Records the call and then delegates, so the activity still finishes as usual.
            affinity = true;
            super.finishAffinity();
        }
    }

    @Test
    @Config(shadows = AffinityShadow.class)
    public void backOpensTheExitScreenWhoseNoReturnsAndYesEnds() {
        // Back starts ExitActivity without finishing main; No finishes the exit screen without
        // finishAffinity, while Yes calls it.
        MainActivity main = launch();
        main.onBackPressed();
        assertEquals(ExitActivity.class.getName(), nextActivity(main));
        assertFalse(main.isFinishing());
        // The flag is static and may still be true from an earlier test in the same process.
        AffinityShadow.affinity = false;
        ExitActivity no = Robolectric.buildActivity(ExitActivity.class).setup().get();
        no.binding.btnNo.performClick();
        assertTrue(no.isFinishing());
        assertFalse(AffinityShadow.affinity);
        ExitActivity yes = Robolectric.buildActivity(ExitActivity.class).setup().get();
        yes.binding.btnYes.performClick();
        assertTrue(AffinityShadow.affinity);
    }
}
