/*
 * Runs an accessibility service that keeps two overlay windows: a full-screen edge panel and a
 * handle managed by EdgeHandleController, showing one or the other. The controller's tap listener
 * shows the panel and hides the handle, while closing, BACK/HOME or a HIDE event hides the panel
 * and reveals the handle. Broadcasts, start commands, screen-lock and orientation changes build,
 * refresh or tear down both windows through showFloatingView and removeFloatingView, all sharing
 * viewVisible, controller and floatingView. A separate receiver re-checks stored alarms on clock
 * changes, and the static instance field exposes the connected service to other classes.
 */
package com.lorsaria.calnodex.service;

import database.AppDatabase;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.content.ContextCompat;

import app.alarm.dao.Contact;

import com.common.module.storage.AppPref;

import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;

import java.util.Calendar;

import app.ads.AppUtils;
import app.ads.EdgeState;
import app.ads.IntentExtras;

import app.calnodex.overlay.EdgeHandleController;
import app.calnodex.overlay.EdgePanelView;

import app.touch.EdgeSettingsImpl;


import org.greenrobot.eventbus.Subscribe;

/**
 * Accessibility service that shows and manages the floating edge panel.
 */
public class FloatingService extends AccessibilityService implements EdgePanelView.OnCloseListener {

    /**
     * Display size in pixels, written by updateScreenSize on connect and on each start command;
     * zero until that first runs.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Set at the end of onServiceConnected and cleared in onDestroy and onInterrupt, so
     * getInstance returns null before connection and after teardown.
     */
    @SuppressLint("StaticFieldLeak")
    public static FloatingService instance;

    KeyguardManager keyguardManager;
    private WindowManager windowManager;
    private EdgePanelView floatingView;
    private EdgeHandleController controller;
    /**
     * True while the overlay counts as shown. The action receiver uses it to drop repeated show or
     * hide broadcasts, and BACK/HOME keys and HIDE events act only while it is set.
     */
    private boolean viewVisible = false;
    private BroadcastReceiver myReceiver;

    /**
     * Handle taps call showFloatingViewWithVibration through this method reference, which makes
     * the panel visible and hides the handle.
     */
    private EdgeHandleController.EdgeTapListener createControllerListener() {
        return this::showFloatingViewWithVibration;
    }

    /**
     * On a time, date or timezone change, re-checks every stored alarm, so one-shot alarms whose
     * moment has already passed are deselected instead of scheduled.
     */
    BroadcastReceiver timeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                for (Contact contact : AppDatabase.getInstance(context).getDatabase().alarmDao().getAll()) {
                    // Only alarms whose getSelected() is 1 are considered; all others are
                    // left alone.
                    if (contact.getSelected() == 1) {
                        if (contact.getRepeating() == 1) {
                            // Rows with getRepeating() 1 are rescheduled without comparing
                            // against the current time.
                            AppUtils.scheduleAlarm(context, contact, contact.getId());
                            continue;
                        }

                        // Both calendars start at now, and oldTime then gets the alarm's fields
                        // with seconds zeroed. For example, an alarm for 08:30 today is scheduled
                        // when checked at 08:00 and deselected when checked at 09:00.
                        Calendar oldTime = Calendar.getInstance();
                        Calendar currTime = Calendar.getInstance();

                        // The stored month goes straight into Calendar's month field, so
                        // getSelectedMonth must hold Calendar's zero-based month.
                        oldTime.set(contact.getSelectedYear(), contact.getSelectedMonth(), contact.getSelectedDate(), contact.getSelectedHour(), contact.getSelectedMinute(), 0);

                        if (oldTime.after(currTime))
                            AppUtils.scheduleAlarm(context, contact, contact.getId());
                        else
                            AppDatabase.getInstance(context).getDatabase().alarmDao().updateSelected(contact.getId(), 0);

                    }
                }
            }
            // Sent even when the intent had no action. The package is set so only this app
            // receives it.
            Intent broadIntent = new Intent(IntentExtras.ACTION_ALARMS_UPDATED);
            broadIntent.setPackage(getPackageName());
            sendBroadcast(broadIntent);
            // The panel's Alarm page reloads on the bus event, not on the broadcast.
            EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_ALARM_LIST));
        }
    };


    /**
     * Receiver for handling boot completion and the show/hide view actions.
     */

    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registered in onCreate delivers only the three actions handled below.
            switch (intent.getAction()) {

                // On boot the handle is revealed if a controller already exists, and the visible
                // flag is set either way. EdgeState.isEdgeShown is left unchanged here.
                case Intent.ACTION_BOOT_COMPLETED:
                    if (controller != null) {
                        controller.reveal();
                    }
                    viewVisible = true;
                    break;

                // Acts once per hidden state. With a controller, only the handle is revealed.
                // Without one, the whole overlay is built from scratch, ending with the panel
                // hidden.
                case "action.view.visible": {

                    if (viewVisible) {
                        return;
                    }

                    if (controller != null) {
                        controller.reveal();
                    } else {
                        showFloatingView(true, true);
                    }
                    viewVisible = true;
                    EdgeState.isEdgeShown = true;

                    break;
                }


                // Ignored when already hidden. Otherwise it hides the panel, which reveals the
                // handle, then hides the handle too, so both end up hidden while their windows
                // stay attached.
                case "action.view.hide": {

                    if (!viewVisible) {
                        return;
                    }

                    hideFloatingView();

                    if (controller != null) {
                        controller.hide();
                    }

                    viewVisible = false;
                    EdgeState.isEdgeShown = false;

                    break;
                }

            }
        }
    };

    public static FloatingService getInstance() {
        return instance;
    }

    /**
     * Reads the default display's current metrics, so the values reflect the orientation at call
     * time.
     */
    private void updateScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = Math.round(metrics.widthPixels);
        screenHeight = Math.round(metrics.heightPixels);
    }

    /**
     * Used for non-portrait orientations. It hides the handle and sets the panel GONE but leaves
     * both windows attached, and a return to portrait rebuilds them through restoreFloatingView.
     */
    private void hideContainerAndView() {

        if (controller != null) {
            controller.hide();
        }

        if (floatingView != null && floatingView.isAttachedToWindow()) {
            floatingView.setVisibility(View.GONE);
        }

    }

    /**
     * When isShowAnimation is true, both windows are torn down and rebuilt. When it is false, the
     * panel is kept and the handle controller is only refreshed, or created if none exists.
     * showFloatingIcon is read only on the rebuild path: true ends with the panel hidden and the
     * handle revealed, and false ends with the panel shown.
     */
    private void showFloatingView(boolean isShowAnimation, boolean showFloatingIcon) {
        if (isShowAnimation) {

            try {
                // Detaches the current panel and controller windows first, so a rebuild does not
                // stack a second overlay on the first.
                removeFloatingView();

                // A full-screen accessibility overlay that neither takes focus nor blocks touches
                // outside its bounds. TRANSLUCENT allows see-through areas.
                final WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);

                // Portrait is requested, matching onConfigurationChanged, which hides the overlay
                // in other orientations.
                params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                floatingView = new EdgePanelView(this, this);
                // Captured so the delayed runnable can tell whether a newer call replaced
                // floatingView. For example, with two calls 50 ms apart, only the second panel is
                // attached.
                final EdgePanelView createdView = floatingView;
                // The attach and controller creation run 100 ms later on the current thread's
                // looper. Until then, floatingView is set but detached.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A later call has replaced this panel; only its own runnable builds.
                        if (createdView != floatingView) {
                            return;
                        }
                        //Add the view to the window
                        if (floatingView.getParent() == null) {
                            windowManager.addView(floatingView, params);
                        }
                        // Each rebuild creates a fresh controller; the previous one had its
                        // windows removed by removeFloatingView above.
                        controller = new EdgeHandleController(FloatingService.this, windowManager, new EdgeSettingsImpl(), createControllerListener());
                        controller.show();
                        viewVisible = true;

                        if (!showFloatingIcon) {
                            showFloatingViewWithVibration();
                        } else {
                            hideFloatingView();
                        }

                    }
                }, 100);

            } catch (Exception e) {
                // Failures during removal or panel construction are only logged, leaving the
                // overlay in whatever state it had reached.
                e.printStackTrace();
            }
        } else {
            // On the update path, the panel window is not touched.
            if (controller != null) {
                controller.refresh();
            } else {
                controller = new EdgeHandleController(FloatingService.this, windowManager, new EdgeSettingsImpl(), createControllerListener());
                controller.show();
            }
            viewVisible = true;

        }

        // Refresh the container view after a short delay
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Fires one second after either path, even if a rebuild's 100 ms attach has not
                // run yet. onEventBus then refreshes the controller only while viewVisible is set
                // and a controller exists.
                EventBus.getDefault().post(new WrapperViewEvents(EventType.UPDATE_CONTAINER_VIEW));
            }
        }.start();
    }


    /**
     * Builds and registers the lock-state receiver. Its reference is kept in myReceiver so
     * onDestroy can unregister it.
     */
    private void registerScreenReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);

        myReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case Intent.ACTION_SCREEN_OFF: {
                        // Locking removes the overlay, while a screen-off without a lock rebuilds
                        // it while the edge is enabled. Nothing happens before a controller exists.
                        if (keyguardManager != null && keyguardManager.isKeyguardLocked()) {
                            if (controller != null) {
                                removeFloatingView();
                            }
                        } else if (keyguardManager != null && !keyguardManager.isKeyguardLocked()) {
                            if (controller != null && AppUtils.isEdgeEnabled(context)) {
                                showFloatingView(true, true);
                            }
                        }
                        break;
                    }
                    // After unlock, the overlay is rebuilt only when the SHOW_FLOATING_VIEW
                    // preference is true. The screen-off branch checks AppUtils.isEdgeEnabled
                    // instead.
                    case Intent.ACTION_USER_PRESENT: {
                        if (keyguardManager != null && keyguardManager.isKeyguardLocked()) {
                            if (controller != null) {
                                removeFloatingView();
                            }

                        } else if (keyguardManager != null && !keyguardManager.isKeyguardLocked()) {
                            if (controller != null && AppPref.getInstance(context).getValue("SHOW_FLOATING_VIEW", false)) {
                                showFloatingView(true, true);
                            }
                        }
                        break;
                    }
                }
            }
        };

        // From API 26 the flags overload of registerReceiver is used; before that, the plain
        // overload is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(myReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(myReceiver, intentFilter);
        }
    }

    /**
     * Registers timeChangeReceiver for clock, date and timezone changes, with the exported flag on
     * API 33 and later.
     */
    private void registerTimeReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(timeChangeReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(timeChangeReceiver, intentFilter);
        }
    }

    /**
     * When a panel exists but is already detached, this returns without touching the controller or
     * viewVisible. Otherwise the controller's windows are removed, an attached panel is detached
     * and viewVisible becomes false. The controller field itself keeps its old object.
     */
    private void removeFloatingView() {
        if (floatingView != null && !floatingView.isAttachedToWindow()) {
            return;
        }

        if (controller != null) {
            controller.remove();
        }

        if (floatingView != null && floatingView.isAttachedToWindow()) {
            windowManager.removeView(floatingView);
        }

        viewVisible = false;
    }

    /**
     * Does a full rebuild that ends with the panel hidden and the handle revealed.
     */
    private void restoreFloatingView() {
        showFloatingView(true, true);

    }

    /**
     * Produces a single 500 ms vibration, at default amplitude where VibrationEffect is available
     * (API 26 and later).
     */
    private void vibrate() {
        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(500);
        }
    }

    /**
     * Called by the panel when it closes itself.
     */
    @Override
    public void onClose() {
        hideFloatingView();
    }

    /**
     * Does nothing until both the panel and the controller exist. Otherwise the panel goes GONE
     * but stays attached, and the handle is revealed so it can be tapped again. viewVisible is not
     * changed.
     */
    public void hideFloatingView() {
        if (floatingView != null && controller != null) {
            floatingView.setVisibility(View.GONE);
            controller.reveal();
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        try {
            keyguardManager.isKeyguardLocked();

        } catch (Exception e) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Portrait rebuilds the overlay only while the edge is enabled.
        super.onConfigurationChanged(newConfig);
        // Portrait rebuilds the overlay while the edge is enabled; any other orientation hides it
        // without detaching, to match the portrait-locked layout.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (AppUtils.isEdgeEnabled(this)) {
                restoreFloatingView();
            }
        } else {
            hideContainerAndView();
        }
    }


    @Override
    public void onCreate() {
        // Runs before onServiceConnected. The action receiver is registered before the visible
        // broadcast below is sent, so that broadcast can reach it.
        super.onCreate();

        // Initialize KeyguardManager and WindowManager
        keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        // Register broadcast receiver for floating view actions
        IntentFilter broadcastFilter = new IntentFilter();
        broadcastFilter.addAction("action.view.visible");
        broadcastFilter.addAction("action.view.hide");
        broadcastFilter.addAction(Intent.ACTION_BOOT_COMPLETED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and later, other apps cannot send the show and hide actions to this
            // receiver.
            registerReceiver(actionReceiver, broadcastFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(actionReceiver, broadcastFilter);
        }

        // Sent only while the edge is enabled; the receiver then builds the overlay because no
        // controller exists yet.
        if (!viewVisible && AppUtils.isEdgeEnabled(this)) {
            Intent broadIntent = new Intent("action.view.visible");
            broadIntent.setPackage(getPackageName());
            sendBroadcast(broadIntent);
        }
        registerScreenReceiver();
        registerTimeReceiver();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregister broadcast receiver and remove floating view on service destruction
        unregisterReceiver(actionReceiver);
        // The time and screen receivers are unregistered inside try blocks, so an unregister
        // failure there is swallowed. The action receiver is unregistered directly.
        try {
            unregisterReceiver(timeChangeReceiver);
        } catch (Exception e) {

        }
        if (myReceiver != null) {
            try {
                unregisterReceiver(myReceiver);
            } catch (Exception e) {

            }
            myReceiver = null;
        }
        removeFloatingView();
        // Matches the registration made in onServiceConnected.
        EventBus.getDefault().unregister(this);
        instance = null;

    }

    /**
     * Event types are compared by their toString text. SHOW opens the panel, HIDE hides it only
     * while viewVisible, and UPDATE_CONTAINER_VIEW refreshes the handle; other types are ignored.
     */
    @Subscribe
    public void onEventBus(WrapperViewEvents busEvent) {
        if (busEvent.getType().toString().equals(EventType.SHOW.toString())) {
            showFloatingViewWithVibration();
        } else if ((busEvent.getType().toString().equals(EventType.HIDE.toString()))) {
            if (viewVisible) {
                hideFloatingView();
            }
        } else if (busEvent.getType().toString().equals(EventType.UPDATE_CONTAINER_VIEW.toString())) {
            if (viewVisible && controller != null) {
                controller.refresh();
            }
        }
    }

    @Override
    public void onInterrupt() {
        // Detaches the overlay and drops the static reference, but the receivers stay registered.
        removeFloatingView();
        instance = null;
    }

    @Override
    protected boolean onKeyEvent(KeyEvent event) {

        // Key events arrive because of FLAG_REQUEST_FILTER_KEY_EVENTS. BACK or HOME hides the
        // panel while viewVisible, and the superclass result is returned, so the key still reaches
        // the system.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_HOME) && viewVisible) {
            hideFloatingView();
        }

        return super.onKeyEvent(event);
    }

    @Override
    protected void onServiceConnected() {

        try {
            // Wrapped because EventBus throws if this object is already registered.
            EventBus.getDefault().register(FloatingService.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        // Replaces the service configuration: window-state-change events, and key events so that
        // onKeyEvent sees BACK and HOME.
        info.eventTypes = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED;
        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;
        // Setting a new AccessibilityServiceInfo replaces the configuration declared for the
        // service, including these flags.
        info.flags = AccessibilityServiceInfo.FLAG_INCLUDE_NOT_IMPORTANT_VIEWS | AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS;

        setServiceInfo(info);


        // Initialize screen-related variables and show the floating view if enabled
        updateScreenSize();
        // Restored here only when SHOW_FLOATING_VIEW is true. onCreate separately requests the
        // overlay when the edge is enabled, so both paths can run.
        if (AppPref.getInstance(this).getValue("SHOW_FLOATING_VIEW", false)) {
            restoreFloatingView();
        }
        // Published after the rebuild is scheduled, so getInstance still returns null while
        // showFloatingView runs.
        instance = FloatingService.this;

        super.onServiceConnected();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Updated on every start, including a null intent. START_STICKY asks the system to restart
        // the service if it is killed.
        updateScreenSize();
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {

                    /*
                     * show view
                     */
                case "action.add.view": {

                    // Without force, a show is skipped while viewVisible is set; with force, it
                    // rebuilds regardless. For example, viewVisible true and force false leaves
                    // the overlay as it is.
                    boolean isForceShow = intent.getBooleanExtra(IntentExtras.EXTRA_FORCE_SHOW, false);

                    if (!viewVisible && !isForceShow) {
                        showFloatingView(true, true);
                    } else if (isForceShow) {
                        showFloatingView(true, true);
                    }
                    break;
                }

                    /*
                     * update view
                     */
                case "action.update.view":
                    // Keeps the current panel and only refreshes or creates the handle controller.
                    showFloatingView(false, true);

                    break;

                /*
                 * remove view
                 */
                case "action.remove.view": {
                    removeFloatingView();
                    break;
                }

                /*
                 * Resume service
                 */
                case "action.resume.service":
                    break;
            }
        }


        return START_STICKY;
    }

    public boolean isVisible() {
        return viewVisible;
    }

    /**
     * Shows the panel over the handle: it vibrates for 500 ms if VIBRATE_ON_TOUCH is set, makes
     * the panel VISIBLE and hides the handle. floatingView and controller must already have been
     * created by showFloatingView.
     */
    public void showFloatingViewWithVibration() {
        if (AppPref.getInstance(FloatingService.this).getValue("VIBRATE_ON_TOUCH", false)) {
            vibrate();
        }
        floatingView.setVisibility(View.VISIBLE);
        controller.hide();
    }

}
