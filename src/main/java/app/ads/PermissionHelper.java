/*
 * Static helpers for Android runtime permissions: they check grants and rationale state, send
 * requests, and show one non-cancelable explanation dialog. The dialog is kept in a static field,
 * so dismissPermissionDialog can close it from anywhere later.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorsaria.calnodex.R;

public class PermissionHelper {

    private static Dialog permissionDialog;


    /**
     * Returns the first permission not granted, or an empty string when all are granted or the
     * array is empty; shouldShowRationale treats empty as "nothing denied".
     */
    private static String getFirstDeniedPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return permission;
            }
        }

        return "";
    }

    /**
     * Asks about rationale only for the first denied permission; below API 23, or when all are
     * granted, the result is false.
     */
    public static boolean shouldShowRationale(Activity activity, String[] permission) {
        boolean showRationale = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String deniedPermission = getFirstDeniedPermission(activity, permission);
            if (!TextUtils.isEmpty(deniedPermission)) {
                if (activity.shouldShowRequestPermissionRationale(deniedPermission)) {
                    showRationale = true;
                }
            }
        }

        return showRationale;
    }

    /**
     * True only if every permission is granted; an empty array gives true.
     */
    public static boolean hasPermissions(@NonNull Context context,
                                         @NonNull String[] perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only if the rationale call returns true for every permission; because Android also
     * returns false for a permission never requested, that case gives false too, while below API
     * 23 every check counts as true.
     */
    public static boolean isNotPermanentlyDenied(Activity activity, String[] permission) {
        for (String per :permission) {
            boolean temp = true;
            if (Build.VERSION.SDK_INT
                    >= Build.VERSION_CODES.M) {
                temp = activity.shouldShowRequestPermissionRationale(per);
            }
            if(!temp){
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String[] permission, int requestCode) {

        // The user's answer arrives in the activity's onRequestPermissionsResult with the same
        // requestCode.
        ActivityCompat.requestPermissions(activity, permission, requestCode);

    }

    /**
     * Each call builds a new dialog and overwrites the static reference without dismissing any
     * earlier one.
     */
    public static void showPermissionDialog(final Activity activity, String permissionMSG, String permissionPURPOSE,
                                            View.OnClickListener allowOnClick, View.OnClickListener clickOnSkip) {

        permissionDialog = new Dialog(activity);
        permissionDialog.setContentView(R.layout.dialog_external_permisions);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = permissionDialog.getWindow();

        if (window != null) {
            // Copying the current attributes first means only width, height and background change.
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Overrides the MATCH_PARENT set above with 90% of IntentExtras.screenWidth. For
            // example, 1080 - 108 = 972 px.
            lp.width = IntentExtras.screenWidth - (IntentExtras.screenWidth / 10);
            window.setAttributes(lp);

        }

        TextView tvAllow = permissionDialog.findViewById(R.id.tvAllow);

        TextView tvSkip = permissionDialog.findViewById(R.id.tvSkip);

        TextView tvPermissionDesc = permissionDialog.findViewById(R.id.tvPermissionMsg);

        TextView tvPermissionPurpose = permissionDialog.findViewById(R.id.tvPurposePermissionMsg);

        tvPermissionDesc.setText(permissionMSG);
        tvPermissionPurpose.setText(permissionPURPOSE);

        (permissionDialog).setCancelable(false);

        tvAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the listener runs lets a listener open a new dialog, whose
                // reference then replaces this closed one.
                permissionDialog.dismiss();
                allowOnClick.onClick(v);

            }
        });

        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionDialog.dismiss();
                clickOnSkip.onClick(v);

            }
        });

        permissionDialog.show();
    }

    /**
     * Safe to call when no dialog exists; the reference is always cleared, and any exception
     * during dismissal is logged.
     */
    public static void dismissPermissionDialog() {
        try {
            if (permissionDialog != null) {
                if (permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
            }
            permissionDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
