/*
 * One-off worker whose only job is to schedule NotificationWorkManager as unique periodic work
 * every 12 hours, limited to times when a network is connected.
 */
package com.lorsaria.calnodex.notification.workmanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

public class NotificationWorkStart extends Worker {
    private PeriodicWorkRequest mPeriodicWorkRequest;

    public NotificationWorkStart(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {

        // The periodic runs wait until a network is connected.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        mPeriodicWorkRequest = new PeriodicWorkRequest.Builder(NotificationWorkManager.class, 12, TimeUnit.HOURS)
                .addTag(NotificationWorkManager.class.getName()).
                        setConstraints(constraints).build();
        // The class name serves as both tag and unique work name. With KEEP, an existing schedule
        // under that name stays unchanged, so running this worker again neither resets the 12-hour
        // period nor adds a second job.
        WorkManager.getInstance(getApplicationContext()).enqueueUniquePeriodicWork(NotificationWorkManager.class.getName(), ExistingPeriodicWorkPolicy.KEEP, mPeriodicWorkRequest);

        return ListenableWorker.Result.success();
    }
}
