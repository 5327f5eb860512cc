/*
 * Checks the app's notifications as they reach the shadow NotificationManager: the WorkManager
 * worker's daily notification, which isn't posted while "REMOVE_ADS_KEY" is true, and the delay to
 * the daily window late in the evening. It also checks that Firebase messages post only when they
 * carry a notification payload, and that the boot broadcast posts the reboot notification only
 * while the app's accessibility service is not enabled. Each posted notification checked here
 * opens SplashActivity when tapped.
 */
package com.lorsaria.calnodex.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.common.module.storage.AppPref;
import com.google.firebase.messaging.RemoteMessage;
import com.lorsaria.calnodex.Host;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.SplashActivity;
import com.lorsaria.calnodex.notification.push.service.FCMIntentService;
import com.lorsaria.calnodex.notification.workmanager.NotificationWorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.TimeZone;

import app.ads.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    private List<Notification> posted() {
        return shadowOf(manager).getAllNotifications();
    }

    private static void assertOpensSplash(Notification notification) {
        // The shadow gives back the intent wrapped by the content PendingIntent.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    }

    private void runWorker() throws Exception {
        OneTimeWorkRequest work = OneTimeWorkRequest.from(NotificationWorkManager.class);
        WorkManager.getInstance(app).enqueue(work);
        // Polls up to 100 times, 50 ms apart (about 5 seconds), idling the main looper on each
        // pass so work posted there can run; a worker that hasn't finished or has failed then
        // fails the assertion below.
        for (int i = 0; i < 100 && !WorkManager.getInstance(app).getWorkInfoById(work.getId()).get().getState().isFinished(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(work.getId()).get().getState());
    }

    @Test
    public void workerPostsTheDailyNotificationUnlessAdsAreRemoved() throws Exception {
        Host.installProviders();
        AppPref.getInstance(app).setValue("REMOVE_ADS_KEY", true);
        runWorker();
        // With ads removed the worker still succeeds but posts nothing.
        assertTrue(posted().isEmpty());

        AppPref.getInstance(app).setValue("REMOVE_ADS_KEY", false);
        runWorker();
        Notification notification = posted().get(0);
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle().toString());
        assertEquals(app.getString(R.string.notification_description), shadowOf(notification).getContentText().toString());
        assertOpensSplash(notification);
    }

    @Test
    public void dailyNotificationAfterNinePmWaitsForNineAm() {
        TimeZone zone = TimeZone.getDefault();
        // Chooses the whole-hour offset that makes the local time 22:xx now; e.g. at UTC hour 5
        // the offset is 17, which is folded to -7 and formatted as "GMT-07:00", and 5 − 7 gives
        // 22:xx on the previous day.
        int offset = 22 - ZonedDateTime.now(ZoneOffset.UTC).getHour();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset > 14 ? offset - 24 : offset < -12 ? offset + 24 : offset)));
            long minutes = AppUtils.minutesUntilDailyWindow();
            // From 22:00 the wait until 9:00 is 660 minutes, and from 22:59 it is 601, so the
            // result must fall in this range with a little room below.
            assertTrue(String.valueOf(minutes), minutes > 590 && minutes <= 660);
        } finally {
            // Restored in finally, so a failed assertion doesn't leave the changed default zone
            // for later tests.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void pushWithANotificationPayloadPostsOneThatOpensSplashAndDataOnlyPostsNone() {
        AppPref.getInstance(app).setValue("REMOVE_ADS_KEY", false);
        FCMIntentService service = Robolectric.buildService(FCMIntentService.class).create().get();
        Bundle data = new Bundle();
        data.putString("offer", "1");
        service.onMessageReceived(new RemoteMessage(data));
        // A data-only message posts nothing.
        assertTrue(posted().isEmpty());

        // These keys give the same message a notification payload, whose title and body become the
        // posted notification's texts.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "News");
        data.putString("gcm.n.body", "Something new");
        service.onMessageReceived(new RemoteMessage(data));
        Notification notification = posted().get(0);
        assertEquals("News", shadowOf(notification).getContentTitle().toString());
        assertEquals("Something new", shadowOf(notification).getContentText().toString());
        assertOpensSplash(notification);
    }

    @Test
    public void bootPostsTheRebootNotificationOnlyWhileTheAccessibilityServiceIsOff() {
        // Accessibility is on with this app's FloatingService listed, so the boot broadcast is
        // expected to post nothing.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/com.lorsaria.calnodex.service.FloatingService");
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the main looper lets the boot receiver run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(posted().isEmpty());

        // An empty services list turns the service off, so the next boot posts the reboot
        // notification.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "");
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = posted().get(0);
        assertEquals(app.getString(R.string.reboot_notification_title), shadowOf(notification).getContentTitle().toString());
        assertOpensSplash(notification);
    }
}
