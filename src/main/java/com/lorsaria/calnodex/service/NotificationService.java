/*
 * Listens for posted notifications and stores those from user-selected apps. Each post is
 * throttled, group summaries are skipped, and the package allow-list is re-read from preferences.
 * A match is written through the notification DAO, then an UPDATE_NOTIFICATION_LIST event goes out
 * on EventBus. One NotificationEntity is reused for every insert.
 */
package com.lorsaria.calnodex.service;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import database.AppDatabase;

import com.common.module.storage.AppPref;

import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;

import model.NotificationEntity;

import java.util.ArrayList;
import java.util.Objects;

import app.ads.AppUtils;

public class NotificationService extends NotificationListenerService {

    /**
     * Reused for every insert, with all five set fields overwritten each time.
     */
    NotificationEntity notificationStore = new NotificationEntity();

    /**
     * Epoch milliseconds of the last stored notification; zero lets the first post through.
     */
    private long lastPostTime = 0;
    ArrayList<String> selectedPackages = new ArrayList<>();

    /**
     * Replaces selectedPackages with the comma-separated SELECTED_NOTIFICATION_APPS preference and
     * drops duplicates. For example, a,b,a gives [a, b]. Tokens are not trimmed, and an empty
     * preference leaves the list empty.
     */
    public void loadSelectedPackages() {
        // Load selected packages from preferences
        String selectedPackagesStr = AppPref.getInstance(getApplicationContext()).getValue("SELECTED_NOTIFICATION_APPS", "");

        selectedPackages.clear();

        if (!selectedPackagesStr.isEmpty()) {
            String[] packages = selectedPackagesStr.split(",");
            for (String packageName : packages) {
                if (!selectedPackages.contains(packageName)) {
                    selectedPackages.add(packageName);
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }


    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        long currentTime = System.currentTimeMillis();
        // Throttles to one notification per second: posts at 1000 ms and 1500 ms keep only the
        // first. Only a stored notification starts the window.
        if (currentTime - lastPostTime < 1000) {
            return;
        }
        // Group summaries are skipped, so only the individual notifications of a group can be
        // stored.
        if ((sbn.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            return;
        }
        if (sbn.getNotification() != null) {
            // Reloaded on every post, so a changed selection takes effect without restarting the
            // listener.
            loadSelectedPackages();

            if (!selectedPackages.isEmpty() &&
                    selectedPackages.contains(sbn.getPackageName())) {

                notificationStore.setAppName(AppUtils.getAppName(getApplicationContext(), sbn.getPackageName()));
                // A missing text extra becomes null rather than the text "null".
                notificationStore.setText(Objects.toString(sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT), null));
                notificationStore.setKey(sbn.getKey());
                notificationStore.setPackageName(sbn.getPackageName());
                notificationStore.setUnread(true);
                lastPostTime = currentTime;

               // Inserted before the bus event, so subscribers that reload the list see the new
               // row.
               AppDatabase.getInstance(getApplicationContext()).getDatabase().notificationDao().insert(notificationStore);
                EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_NOTIFICATION_LIST));

            }
        }
    }

}
