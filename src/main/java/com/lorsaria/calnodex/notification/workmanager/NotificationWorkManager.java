/*
 * WorkManager worker that posts a fixed notification built from the app name and
 * notification_description strings, opening the intent from AppUtils.buildSplashIntent.
 * NotificationWorkStart schedules it every 12 hours. It skips posting when REMOVE_ADS_KEY is true
 * and still reports success.
 */
package com.lorsaria.calnodex.notification.workmanager;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.application.BaseApplication;

import app.ads.AppUtils;

public class NotificationWorkManager extends Worker {

    private Context context;

    public NotificationWorkManager(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {

        String channelId = context.getPackageName() + "ANDROID";
        Intent finalIntent = AppUtils.buildSplashIntent(context);

        String notificationTitle = context.getResources().getString(R.string.app_name);
        String notificationContent = context.getResources().getString(R.string.notification_description);

        if (!AppPref.getInstance(context).getValue("REMOVE_ADS_KEY", false)) {

            // The cast requires the application class to be BaseApplication, and each run gets a
            // fresh time-based id from it.
            AppUtils.showNotification(context, channelId,
                    ((BaseApplication) context.getApplicationContext()).generateNotificationId(),
                    notificationTitle, notificationContent, finalIntent);
        }

        // Success is returned whether or not a notification was posted, so WorkManager does not
        // retry this run.
        return ListenableWorker.Result.success();
    }
}
