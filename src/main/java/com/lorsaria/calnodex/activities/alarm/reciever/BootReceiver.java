/*
 * After the device finishes booting, posts a notification that opens the splash screen, but only
 * while AppUtils reports the accessibility service as not enabled. onReceive filters on the boot
 * action and checks isSetupDone. showNotification then builds the notification on channel
 * "CHANNEL_ID", creates that channel on API 26 and up, and posts it under the fixed id 1000.
 */
package com.lorsaria.calnodex.activities.alarm.reciever;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.SplashActivity;

import java.util.Objects;

import app.ads.AppUtils;
import app.ads.PermissionHelper;

public class BootReceiver extends BroadcastReceiver {

    /**
     * Passed to PermissionHelper.hasPermissions in onReceive; POST_NOTIFICATIONS is a runtime
     * permission only from API 33 (TIRAMISU), which is why that check sits behind the version
     * test.
     */
    private final String[] permissions = new String[]{
            Manifest.permission.POST_NOTIFICATIONS,
    };

    /**
     * Setup counts as done exactly when AppUtils.isAccessibilityServiceEnabled returns true; in
     * that case onReceive posts nothing.
     */
    private boolean isSetupDone(Context context) {
        return AppUtils.isAccessibilityServiceEnabled(context);
    }

    /**
     * Request code 1000 and notification id 1000 are fixed, so a second call replaces the earlier
     * notification instead of adding one; FLAG_ONE_SHOT lets the tap intent fire once, and
     * FLAG_IMMUTABLE is required when targeting API 31 and up.
     */
    public void showNotification(Context context, String title, String message) {
        // Create a PendingIntent to launch the app when clicked
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1000, new Intent(context, SplashActivity.class), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // Build the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "CHANNEL_ID")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent);
        // Get NotificationManager
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // For Android 8.0+ (API 26+), create a NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the channel on every call is allowed; if "CHANNEL_ID" already exists, the
            // system keeps its existing importance and the user's settings.
            NotificationChannel channel = new NotificationChannel("CHANNEL_ID", "Channel Name", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }

        // Show the notification
        manager.notify(1000, builder.build());

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Objects.equals also covers a null action, which simply does not match.
        if (Objects.equals(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)) {
            if (!isSetupDone(context)) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && PermissionHelper.hasPermissions(context, permissions)) {
                    showNotification(context, context.getString(R.string.reboot_notification_title), context.getString(R.string.reboot_device_notification_description));
                } else {
                    showNotification(context, context.getString(R.string.reboot_notification_title), context.getString(R.string.reboot_device_notification_description));
                }
            }
        }
    }
}
