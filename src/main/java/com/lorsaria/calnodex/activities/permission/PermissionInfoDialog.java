/*
 * Shows a full-screen, non-cancelable dialog with one row each for the draw-over-apps and
 * accessibility permissions, each row with a checkbox showing whether that permission is granted.
 * The checkboxes follow LiveData held in a PermissionViewModel scoped to MainActivity, which the
 * constructor fills only after attaching the observers. Tapping a row whose box is unchecked opens
 * the matching system settings screen through MainActivity and closes the dialog. Tapping a
 * checked row only shows a centered toast.
 */
package com.lorsaria.calnodex.activities.permission;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.MainActivity;

/**
 * PermissionInfoDialog(@Link {@link PermissionInfoDialog}): show information popup if
 * required permission is not granted from user.
 * and open settings page for enable permission
 */
public class PermissionInfoDialog extends Dialog {

    private RelativeLayout rlDrawOverAppsPermission;
    private RelativeLayout rlOnAccessibilityPermission;
    private AppCompatCheckBox cbOverlay, cbAccessibility;
    private PermissionViewModel mViewModel;
    private MainActivity mMainActivity;
    /**
     * These observers are kept as fields so that onStop can remove the very instances that
     * registerObserver attached.
     */
    private final Observer<Boolean> mOverlayObserver = aBoolean -> cbOverlay.setChecked(aBoolean);
    private final Observer<Boolean> mAccessibilityObserver = aBoolean -> cbAccessibility.setChecked(aBoolean);

    /**
     * Constructor of PermissionInfoDialog
     *
     * @param mainActivityContext -> MainActivity Context
     */

    public PermissionInfoDialog(@NonNull MainActivity mainActivityContext) {
        super(mainActivityContext);

        mMainActivity = mainActivityContext;

        setContentView(R.layout.permission_dialog);

        cbOverlay = findViewById(R.id.cbOverlay);
        rlDrawOverAppsPermission = findViewById(R.id.rlDrawOverAppsPermission);
        cbAccessibility = findViewById(R.id.cb_accessibility);
        rlOnAccessibilityPermission = findViewById(R.id.rlOnAccessibilityPermission);

        // With both settings off, back presses and outside taps cannot close the dialog; within
        // this class only the two settings branches call dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // The view model is scoped to MainActivity, so any other code that gets
        // PermissionViewModel from that activity shares these values.
        mViewModel = ViewModelProviders.of(mainActivityContext).get(PermissionViewModel.class);

        //observe checkbox status.
        registerObserver();

        // Set permission status.
        mViewModel.initState(mainActivityContext);

        /**
         * set onClickListener to open over apps permission screen from setting..
         */
        rlDrawOverAppsPermission.setOnClickListener(view -> {
            // The checkbox mirrors overlayEnable, which initState fills from
            // Settings.canDrawOverlays, so an unchecked box means the overlay permission was
            // reported as not granted.
            if (!cbOverlay.isChecked()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + mMainActivity.getPackageName()));
                // The result comes back under request code 101 to MainActivity's onActivityResult,
                // not to this dialog.
                mMainActivity.startActivityForResult(intent, 101);
                dismiss();
            } else {
                Toast toast = Toast.makeText(mainActivityContext,
                        mainActivityContext.getString(R.string.permission_granted_message), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });

        /**
         * set onClickListener to open
         * accessibility permission screen from setting..
         */
        rlOnAccessibilityPermission.setOnClickListener(view -> {
            if (!cbAccessibility.isChecked()) {
                // Unlike the overlay intent, this one names no package and opens the general
                // accessibility settings list.
                Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                mMainActivity.startActivityForResult(intent, 101);
                dismiss();
            } else {
                Toast toast = Toast.makeText(mainActivityContext,
                        mainActivityContext.getString(R.string.permission_granted_message), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    /**
     * The observers are bound to MainActivity's lifecycle; they are removed when the dialog
     * stops and added again when it starts.
     */
    private void registerObserver() {
        mViewModel.getOverlayEnable().observe(mMainActivity, mOverlayObserver);
        mViewModel.getAccessibilityEnable().observe(mMainActivity, mAccessibilityObserver);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // LiveData ignores an observer that is already attached with the same owner, so the
        // constructor's call and this one leave a single subscription.
        registerObserver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mViewModel.getOverlayEnable().removeObserver(mOverlayObserver);
        mViewModel.getAccessibilityEnable().removeObserver(mAccessibilityObserver);
    }
}
