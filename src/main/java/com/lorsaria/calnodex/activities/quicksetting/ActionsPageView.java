/*
 * A quick-settings panel page whose rows trigger system-wide actions through the accessibility
 * service, and whose background color follows a saved preference. Each click first posts a sticky
 * HIDE event and then asks FloatingService.instance to perform the matching global action. While
 * the view is attached to a window it listens on the default EventBus, and it repaints its
 * background when an UPDATE_Quick_setting_BG event arrives.
 */
package com.lorsaria.calnodex.activities.quicksetting;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.eventbus.Events;
import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.service.FloatingService;

import org.greenrobot.eventbus.Subscribe;

public class ActionsPageView extends ConstraintLayout {

    LinearLayout llPerformPowerAction, llPerformLockScreenAction, llPerformSpiltScreenAction, llPerformQuickSettingAction, llPerformNotificationAction;
    View view;
    Context context;
    LinearLayout llQuickSetting;

    public ActionsPageView(Context context) {
        super(context);
        this.context = context;
        view = inflate(getContext(), R.layout.actions_page_layout, this);

        llPerformPowerAction = view.findViewById(R.id.llPerformPowerAction);
        llPerformLockScreenAction = view.findViewById(R.id.llPerformLockScreenAction);
        llPerformSpiltScreenAction = view.findViewById(R.id.llPerformSpiltScreenAction);
        llPerformQuickSettingAction = view.findViewById(R.id.llPerformQuickSettingAction);
        llPerformNotificationAction = view.findViewById(R.id.llPerformNotificationAction);
        llQuickSetting = view.findViewById(R.id.llQuickSetting);
        // Each row maps to one AccessibilityService GLOBAL_ACTION constant; power, notifications,
        // quick settings and recents get listeners on every API level.
        llPerformPowerAction.setOnClickListener(view -> performAction(AccessibilityService.GLOBAL_ACTION_POWER_DIALOG));
        llPerformNotificationAction.setOnClickListener(view -> performAction(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS));
        llPerformQuickSettingAction.setOnClickListener(view -> performAction(AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS));
        view.findViewById(R.id.llPerformRecentAppsAction).setOnClickListener(view -> performAction(AccessibilityService.GLOBAL_ACTION_RECENTS));
        // The split-screen constant needs API 24 and the lock-screen constant needs API 28; on
        // older devices those rows get no listener and taps on them do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            llPerformSpiltScreenAction.setOnClickListener(view -> performAction(AccessibilityService.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            llPerformLockScreenAction.setOnClickListener(view -> performAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN));
        }
        // Paints the stored color once at creation; later changes arrive only through onEventBus.
        updateBackground();
    }

    public ActionsPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionsPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * HIDE is posted as sticky before the action runs. When FloatingService.instance is null,
     * the panel is only hidden.
     */
    private void performAction(int action) {
        // Because it is sticky, this HIDE stays stored as the latest event of its class, so a
        // subscriber that registers afterwards still receives it.
        EventBus.getDefault().postSticky(new Events.WrapperViewEvents(Events.EventType.HIDE));
        if (FloatingService.instance != null) {
            FloatingService.instance.performGlobalAction(action);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The subscription lasts only while the view is attached, so background updates posted
        // while it is detached are not received.
        EventBus.getDefault().register(this);
    }

    /**
     * @link{ #onDetachedFromWindow} (@link{onDetachedFromWindow}): to unregister events and remove all sticky events.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // Clears every sticky event on the default bus, not only ones this view posted, including
        // the HIDE from performAction.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    /**
     * @link{ EventBus} subscriber that refreshes the quick setting background when it changes
     */
    @Subscribe
    public void onEventBus(Events.WrapperViewEvents eventBus) {
        // getMessage returns the enum constant, so both sides of the comparison are message
        // strings. For UPDATE_Quick_setting_BG both read "UPDATE_Quick_setting_BG" and the
        // background is reloaded; any other type is ignored.
        if (eventBus.getMessage().toString().equals(Events.EventType.UPDATE_Quick_setting_BG.toString())) {
            updateBackground();
        }
    }

    private void updateBackground() {

        // An empty stored value selects the default color. Any other value must be a string
        // Color.parseColor accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
        String background_data = AppPref.getInstance(context).getValue("BG_Quick_setting", "");
        if (background_data.equals("")) {
            llQuickSetting.setBackgroundColor(Color.parseColor("#5D5555"));
        } else {
            llQuickSetting.setBackgroundColor(Color.parseColor(background_data));
        }

    }
}
