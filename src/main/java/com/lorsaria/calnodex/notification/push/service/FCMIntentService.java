/*
 * Turns the notification payload of incoming Firebase Cloud Messaging messages into a local
 * notification. For each message, the service first stores a channel id and a seconds-based
 * NOTIFICATION_ID. sendOtherNotification then reads the title and body and picks the target Intent
 * from BaseApplication.isActive. Everything is passed to AppUtils.showNotification unless the
 * stored REMOVE_ADS_KEY preference is true.
 */
package com.lorsaria.calnodex.notification.push.service;

import android.content.Intent;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.activities.SplashActivity;
import com.lorsaria.calnodex.application.BaseApplication;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;
import java.util.Random;

import app.ads.AppUtils;

public class FCMIntentService extends FirebaseMessagingService {

    /**
     * Overwritten on every message, using the same time-based scheme as
     * BaseApplication.generateNotificationId.
     */
    public int NOTIFICATION_ID = 0;
    String channelId = null;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        channelId = getPackageName() + "PUSH";

        try {
            long time = new Date().getTime();
            NOTIFICATION_ID = (int) ((time / 1000L) % Integer.MAX_VALUE);
        } catch (Exception ex) {
            ex.printStackTrace();
            NOTIFICATION_ID = new Random().nextInt(8999) + 10;
        }

        sendOtherNotification(remoteMessage);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    private void sendOtherNotification(RemoteMessage remoteMessage) {

        // Data-only messages carry no notification payload and produce nothing here.
        if (remoteMessage.getNotification() == null) {
            return;
        }

        final String title = remoteMessage.getNotification().getTitle();
        final String messageBody = remoteMessage.getNotification().getBody();

        // Defaults to opening the splash screen if the application flag cannot be read
        boolean isActive = true;
        try {
            isActive = BaseApplication.isActive;
        } catch (ExceptionInInitializerError | Exception | NoClassDefFoundError e) {
            e.printStackTrace();
        }

        Intent intent = null;
        if (isActive) {
            intent = new Intent(getApplicationContext(), SplashActivity.class);
        }

        // When isActive is false, no Intent was built above, so an empty Intent is passed to
        // showNotification.
        if(intent ==null){
            intent = new Intent();
        }

        Intent finalIntent = intent;

        // The preference defaults to false, so notifications are shown until REMOVE_ADS_KEY is
        // stored as true.
        if (!AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
            AppUtils.showNotification(this, channelId, NOTIFICATION_ID, title, messageBody, finalIntent);
        }
    }
}
