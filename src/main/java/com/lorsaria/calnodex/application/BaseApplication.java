/*
 * Sets up process-wide state at startup and reacts as the whole process moves between foreground
 * and background. onCreate publishes the singleton, records screen dimensions, runs the core
 * initializer, registers for process lifecycle events, then runs the edge settings store and the
 * late initializer. Lifecycle callbacks show or hide the edge to match EdgeState.isEdgeShown and
 * post list refresh events on the default EventBus.
 */
package com.lorsaria.calnodex.application;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.common.module.utils.CommonUtils;
import com.lorsaria.calnodex.activities.BaseActivity;

import app.ads.AppUtils;
import app.ads.EdgeState;
import app.touch.EdgeSettingsStore;

import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;
import org.greenrobot.eventbus.EventBus;

import java.util.Date;
import java.util.Random;

import startup.CoreInitializer;
import startup.LateInitializer;

public class BaseApplication extends MultiDexApplication implements LifecycleObserver, LifecycleEventObserver {
    /**
     * Read by FCMIntentService to decide whether a push notification opens the splash screen;
     * starts as true.
     */
    public static  boolean isActive =true;

    /**
     * Assigned in onCreate, so getInstance returns null if it is called before the application has
     * been created.
     */
    public static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MultiDex.install(this);

        AppUtils.loadScreenSize(this);
        CommonUtils.setWindowDimensions(this);

        CoreInitializer.getInstance().init(this);
        // Registration comes after CoreInitializer runs, so the lifecycle callbacks that call
        // AppUtils start only after core setup; ProcessLifecycleOwner reports the app as a whole,
        // not single activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(BaseApplication.this);

        EdgeSettingsStore.getInstance().init(this);

        LateInitializer.getInstance().init(this);
    }

    /**
     * Takes the current time in whole seconds modulo Integer.MAX_VALUE, so 5,000,999 ms gives id
     * 5000, and calls within the same second return the same id. If reading the time throws, a
     * random id from 10 to 9008 is used instead.
     */
    public int generateNotificationId() {
        int NOTIFICATION_ID;
        try {
            long time = new Date().getTime();
            NOTIFICATION_ID = (int) ((time / 1000L) % Integer.MAX_VALUE);
        } catch (Exception ex) {
            ex.printStackTrace();
            NOTIFICATION_ID = new Random().nextInt(8999) + 10;
        }
        return NOTIFICATION_ID;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // ON_START and ON_RESUME share one branch, which runs only when the edge feature is
        // enabled: the edge is re-applied to match EdgeState.isEdgeShown, then refresh events are
        // posted.
        switch (event) {
            case ON_RESUME:
            case ON_START:
                if (AppUtils.isEdgeEnabled(this)) {

                    if (EdgeState.isEdgeShown) {
                        AppUtils.showEdge(this.getApplicationContext());
                    } else {
                        AppUtils.hideEdge(this.getApplicationContext());

                    }

                    sendUpdateEvents();
                }
                break;
            case ON_PAUSE:
                if (AppUtils.isEdgeEnabled(this)) {

                    AppUtils.hideEdge(this.getApplicationContext());

                    sendUpdateEvents();
                }
                break;
            // Unlike ON_PAUSE, the flag update here runs even when the edge feature is disabled,
            // and no refresh events are posted.
            case ON_STOP:

                if (!EdgeState.isEdgeShown) {
                    BaseActivity.isFromNotification = true;
                }

                if (AppUtils.isEdgeEnabled(this)) {
                    AppUtils.hideEdge(this.getApplicationContext());
                }
                break;
        }
    }

    private void sendUpdateEvents() {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_APP_LIST));
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_PEOPLE_LIST));
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_WORLDCLOCK));
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_Browser_with_url_BG));
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_ALARM_LIST));
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_SOCIAL_LIST));
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_PEOPLE_LIST));
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_Calender_LIST));
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_FILE_LIST));
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_NOTES_LIST));
        EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_NOTIFICATION_LIST));
    }
}
