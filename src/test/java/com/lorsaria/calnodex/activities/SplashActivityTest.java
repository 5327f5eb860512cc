/*
 * Tests where SplashActivity sends the user: to MainActivity when its timer runs out, to
 * DemoActivity when offline with a changed status, and to MainActivity through the rationale
 * dialog's skip button after a refused permission. nextScreen polls the main looper and reports
 * which activity was started.
 */
package com.lorsaria.calnodex.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ads.AdManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        // The preferences are not cleared here, so both values are written before each test; one
        // test sets the status to true again afterwards.
        AdManager.canShowAds = false;
        AppPref.getInstance(RuntimeEnvironment.getApplication()).setValue("isStatusChanged", false);
    }

    /**
     * Runs the main looper until the splash starts its next screen; online, the house-ad fetch
     * answers from OkHttp's own thread first.
     */
    private String nextScreen(SplashActivity splash) throws InterruptedException {
        // Each round advances one second of fake time for the splash timers, then sleeps 20 ms of
        // real time so that work from another thread can post back. peek leaves the intent queued
        // for getNextStartedActivity. If nothing starts within 1000 rounds, the method returns
        // null.
        for (int i = 0; i < 1000 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashShowsTheVersionAndOpensMainScreenWhenItsTimerRunsOut() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
        TextView version = splash.findViewById(R.id.tvAppVersion);
        assertEquals(splash.getString(R.string.version) + "1.1.0", version.getText().toString());
    }

    private static void goOffline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void offlineWithAChangedStatusOpensTheDemoScreen() throws Exception {
        goOffline();
        AppPref.getInstance(RuntimeEnvironment.getApplication()).setValue("isStatusChanged", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(DemoActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void refusedPermissionsStillGoOnToMainScreenFromTheRationale() throws Exception {
        goOffline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The permission list is replaced after setup but before the looper is idled, so the later
        // request asks for READ_CONTACTS; the test expects request code 1210.
        splash.requiredPermissions = new String[]{Manifest.permission.READ_CONTACTS};
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1210, shadowOf(splash).getLastRequestedPermission().requestCode);

        // Reports the permission as denied directly; the rationale dialog then appears, and its
        // tvSkip continues to the main screen.
        splash.onRequestPermissionsResult(1210, splash.requiredPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSkip).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
    }
}
