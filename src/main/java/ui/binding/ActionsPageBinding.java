/*
 * Gives typed access to the actions page layout, a RelativeLayout root that holds six LinearLayout
 * rows. inflate builds the view tree and hands it to bind. bind looks up each row by id in a fixed
 * order and either returns a binding or throws, naming the first id that had no view. Only the
 * three-argument inflate exists, so callers must pass a parent (or null) and the attach flag
 * explicitly.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

public final class ActionsPageBinding implements androidx.viewbinding.ViewBinding {

    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llPerformLockScreenAction;

    @NonNull
    public final LinearLayout llPerformNotificationAction;

    @NonNull
    public final LinearLayout llPerformPowerAction;

    @NonNull
    public final LinearLayout llPerformQuickSettingAction;

    @NonNull
    public final LinearLayout llPerformRecentAppsAction;

    @NonNull
    public final LinearLayout llQuickSetting;

    /**
     * Same object as the root returned by getRoot; it is not looked up by id but taken from the
     * root cast in bind.
     */
    @NonNull
    public final RelativeLayout relativeLayout;

    private ActionsPageBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llPerformLockScreenAction,
            @NonNull LinearLayout llPerformNotificationAction,
            @NonNull LinearLayout llPerformPowerAction,
            @NonNull LinearLayout llPerformQuickSettingAction,
            @NonNull LinearLayout llPerformRecentAppsAction, @NonNull LinearLayout llQuickSetting,
            @NonNull RelativeLayout relativeLayout) {
        this.rootView = rootView;
        this.llPerformLockScreenAction = llPerformLockScreenAction;
        this.llPerformNotificationAction = llPerformNotificationAction;
        this.llPerformPowerAction = llPerformPowerAction;
        this.llPerformQuickSettingAction = llPerformQuickSettingAction;
        this.llPerformRecentAppsAction = llPerformRecentAppsAction;
        this.llQuickSetting = llQuickSetting;
        this.relativeLayout = relativeLayout;
    }

    /**
     * Returns the RelativeLayout itself, narrowing the View return type declared by the
     * ViewBinding interface.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the code below so that bind always receives the inflated root. If a
        // parent is given, the inflater still uses it to build the root's layout params.
        View root = inflater.inflate(R.layout.actions_page_layout, parent, false);
        // A true flag with a null parent fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionsPageBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named.
        int id;
        missingId: {
            id = R.id.llPerformLockScreenAction;
            // If a view is found under this id but has another type, the cast throws
            // ClassCastException instead of reaching the missing-view path.
            LinearLayout llPerformLockScreenAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPerformLockScreenAction == null) {
                break missingId;
            }

            id = R.id.llPerformNotificationAction;
            LinearLayout llPerformNotificationAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPerformNotificationAction == null) {
                break missingId;
            }

            id = R.id.llPerformPowerAction;
            LinearLayout llPerformPowerAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPerformPowerAction == null) {
                break missingId;
            }

            id = R.id.llPerformQuickSettingAction;
            LinearLayout llPerformQuickSettingAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPerformQuickSettingAction == null) {
                break missingId;
            }

            id = R.id.llPerformRecentAppsAction;
            LinearLayout llPerformRecentAppsAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPerformRecentAppsAction == null) {
                break missingId;
            }

            id = R.id.llQuickSetting;
            LinearLayout llQuickSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llQuickSetting == null) {
                break missingId;
            }

            // All six rows are present at this point. The root is cast twice, once for this field
            // and once for the constructor, and a root that is not a RelativeLayout throws
            // ClassCastException.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            return new ActionsPageBinding((RelativeLayout) rootView, llPerformLockScreenAction,
                    llPerformNotificationAction, llPerformPowerAction,
                    llPerformQuickSettingAction, llPerformRecentAppsAction, llQuickSetting,
                    relativeLayout);
        }
        // For example, if llPerformPowerAction is absent, id was last set to its resource, so the
        // message names that id even when later rows are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
