/*
 * Shows two-button confirmation dialogs titled with the app name; each public method only picks
 * its message string and then uses the one shared builder.
 */
package com.module.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.module.R;

/**
 * Confirm dialogs shared by the screens. The listener gets the tapped OK button.
 */
public class Utils {

    public static void showRateAppDialog(Activity activity, View.OnClickListener onOkClick) {
        showConfirmDialog(activity, activity.getString(R.string.rate_app_message), onOkClick);
    }

    public static void showDialogBuyAdFree(Activity activity, View.OnClickListener onOkClick) {
        showConfirmDialog(activity, activity.getString(R.string.buy_ad_free_message), onOkClick);
    }

    /**
     * Cancel has no listener, so it only dismisses the dialog; onOkClick runs only on OK and must
     * be non-null.
     */
    private static void showConfirmDialog(Activity activity, String message, View.OnClickListener onOkClick) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // Set after create so the lambda can reach the dialog and pass the positive Button view
        // itself to the View.OnClickListener.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(android.R.string.ok),
                (d, which) -> onOkClick.onClick(dialog.getButton(which)));
        dialog.show();
    }
}
