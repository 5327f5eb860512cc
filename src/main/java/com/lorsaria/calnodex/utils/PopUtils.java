/*
 * Builds and shows the app's dialogs in two styles. The AlertDialog style goes through one private
 * helper that picks a theme, adds only the buttons that have listeners, and can tint the negative
 * button red. The custom style inflates a layout into a plain Dialog, makes the window background
 * transparent, sets the width from StaticData.SCREEN_WIDTH, and wires the layout's text views to
 * caller callbacks or to dismissal. The nested listener interfaces are the callbacks that the
 * custom dialogs invoke once the user confirms. Every width calculation reads
 * StaticData.SCREEN_WIDTH, so that value must be assigned before any of these dialogs is shown;
 * while it still holds its initial 0, the computed width is 0.
 */
package com.lorsaria.calnodex.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.common.module.model.AdsOfThisCategory;
import com.common.module.utils.CommonUtils;
import com.lorsaria.calnodex.R;

import okhttp3.HttpUrl;

import app.ads.AppUtils;

/**
 * Stateless holder of static dialog builders; nothing is kept between calls, and each method
 * creates and shows a new dialog.
 */
public class PopUtils {

    /**
     * This method use for showing two button alert dialog. It contains two button with Your title,
     * message you want and positove,negative button text which you want to set. Both button having
     * their dismiss dialog action. if you do not want to set positive or negative button
     * action don't forgot to pass null to clickListener and pass empty string to passing these are called
     * too mandatory field<br>
     *
     * @param context    use to show alert dialog in Activity.
     * @param msg        message you want to show in alert dialog.
     * @param positiveBt positive button text.
     * @param negetiveBt negative button text.
     */
    public static void showCustomTwoButtonAlertDialog(Context context, String title, String msg,
                                                      String positiveBt, String negetiveBt, boolean is_negative_red,
                                                      DialogInterface.OnClickListener positive_listener, DialogInterface.OnClickListener negative_listener) {
        // Delegates with is_tappable_outside set to false, so a tap outside this dialog never
        // closes it, while the back key still can.
        showCustomTwoButtonAlertDialog(context, title, msg, positiveBt, negetiveBt,
                false, is_negative_red, positive_listener, negative_listener);
    }

    /**
     * One-button form: the negative listener is passed as null, so the helper adds no negative
     * button and the empty negative text is never used.
     */
    public static void showCustomTwoButtonAlertDialog(Context context, String title, String msg,
                                                      String positiveBt, boolean is_negative_red,
                                                      DialogInterface.OnClickListener positive_listener) {
        showCustomTwoButtonAlertDialog(context, title, msg, positiveBt, "",
                false, is_negative_red, positive_listener, null);
    }

    /**
     * Shared builder behind both public overloads; the whole body sits in a try/catch, so any
     * failure while building or showing is only printed and the caller gets no signal.
     */
    private static void showCustomTwoButtonAlertDialog(Context context, String title, String msg,
                                                       String positiveBt, String negetiveBt, boolean
                                                               is_tappable_outside, boolean is_negative_red,
                                                       DialogInterface.OnClickListener
                                                               positiveClickListener,
                                                       DialogInterface.OnClickListener
                                                               negetiveClickListener) {

        try {
            if (context != null) {
                AlertDialog.Builder alertDialogBuilder;
                // On API 21 and above the platform Material light alert theme is used; older
                // devices get the app's own DialogTheme style.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    alertDialogBuilder = new AlertDialog.Builder(context,
                            android.R.style.Theme_Material_Light_Dialog_Alert);
                } else {
                    alertDialogBuilder = new AlertDialog.Builder(context, R.style.DialogTheme);
                }

                alertDialogBuilder.setMessage(msg);
                // A null or empty title falls back to the app_name string, so the dialog always
                // shows some title text.
                if (TextUtils.isEmpty(title)) {
                    alertDialogBuilder.setTitle(context.getResources().getString(R.string.app_name));
                } else {
                    alertDialogBuilder.setTitle(title);
                }
                // A button is added only when its listener is non-null, so passing null hides that
                // button whatever label text was supplied.
                if (positiveClickListener != null) {
                    alertDialogBuilder.setPositiveButton(positiveBt, positiveClickListener);
                }

                if (negetiveClickListener != null) {
                    alertDialogBuilder.setNegativeButton(negetiveBt, negetiveClickListener);
                }

                // Cancelable means the back key closes the dialog in every case; only the
                // outside-touch behaviour below varies.
                alertDialogBuilder.setCancelable(true);

                AlertDialog alertDialog = alertDialogBuilder.create();
                // Requested after create() but before show(), while the alert's content has not
                // yet been installed in the window.
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (is_negative_red) {
                    try {
                        // The colour is set in the show listener because the alert's buttons are
                        // only created once the dialog is shown; calling getButton earlier would
                        // not find the button.
                        alertDialog.setOnShowListener(dialog -> alertDialog.getButton
                                (AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Controls only outside taps; with setCancelable(true) above, the back key still
                // cancels either way.
                if (is_tappable_outside) {
                    alertDialog.setCanceledOnTouchOutside(true);
                } else {
                    alertDialog.setCanceledOnTouchOutside(false);
                }
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Simple popup screen with buttons generate on your hit
     *
     * @param context     Use for create dialog
     * @param arrayString String array for show buttons
     * @param title       title around by your hit it generates title otherwise not
     * @param listener    OnClickListener for click event
     */
    public static void showCustomAlertDialogWithItems(Context context, CharSequence[] arrayString,
                                                      String title,
                                                      DialogInterface.OnClickListener listener) {

        // Shows a list dialog in which tapping an item calls the listener with that item's index
        // and then closes the dialog, as AlertDialog list items do; no buttons are added.
        try {
            if (context != null) {
                AlertDialog.Builder alertDialogBuilder;
                // Same theme choice as the two-button helper, except that pre-Lollipop devices get
                // the default builder theme rather than DialogTheme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    alertDialogBuilder = new AlertDialog.Builder(context,
                            android.R.style.Theme_Material_Light_Dialog_Alert);
                } else {
                    alertDialogBuilder = new AlertDialog.Builder(context);
                }

                alertDialogBuilder.setTitle(title);
                alertDialogBuilder.setItems(arrayString, listener);

                AlertDialog alert = alertDialogBuilder.create();
                alert.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Update-check prompt: Update Now opens the store listing through
     * AppUtils.openPlayStoreListing and then cancels the dialog, while Later only cancels it.
     */
    public static void showDialogForCheckUpdate(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_update_check_temp);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(colorDrawable);
            // This MATCH_PARENT width is overwritten two lines below; only the height assignment
            // has any effect.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Width is 90% of the stored screen width, using integer division: for SCREEN_WIDTH
            // 1080 it is 1080 - 108 = 972, and for 1085 it is 1085 - 108 = 977. Every custom
            // dialog in this class repeats this sizing block.
            layoutParams.width = StaticData.SCREEN_WIDTH - (StaticData.SCREEN_WIDTH / 10);
            window.setAttributes(layoutParams);
        }

        TextView tvUpdateNow = dialog.findViewById(R.id.tvUpdateNow);
        TextView tvLater = dialog.findViewById(R.id.tvLater);

        tvUpdateNow.setOnClickListener(v -> {
            AppUtils.openPlayStoreListing(context);
            dialog.cancel();
        });

        tvLater.setOnClickListener(v -> dialog.cancel());

        // Outside taps are ignored, but the Dialog stays cancelable, so the back key still closes
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Update-available prompt showing the new version name. The caller's listener is attached
     * directly to Update Now, so tapping it does not close the dialog; the caller must do that if
     * needed.
     */
    public static void showDialogForUpdateApplication(final Context context, String versionName,
                                                      View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_app_update_available);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(colorDrawable);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = StaticData.SCREEN_WIDTH - (StaticData.SCREEN_WIDTH / 10);
            window.setAttributes(layoutParams);
        }

        TextView tvVersionName = dialog.findViewById(R.id.tvAppVersion);
        TextView tvUpdateNow = dialog.findViewById(R.id.tvUpdateNow);
        TextView tvLater = dialog.findViewById(R.id.tvLater);

        // The version name is appended to the new_version string with no separator in between, so
        // any spacing has to come from the string resource.
        tvVersionName.setText(context.getResources().getString(R.string.new_version).concat(versionName));

        tvUpdateNow.setOnClickListener(onClickListener);

        tvLater.setOnClickListener(v -> dialog.cancel());

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Delete confirmation: Delete closes the dialog and then calls onDeleteClickListener, and
     * Cancel only closes it.
     */
    public static void showDialogForDeleteConfirmation(final Context context,
                                                       final OnDeleteClickListener onDeleteClickListener) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_delete_sure);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(colorDrawable);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = StaticData.SCREEN_WIDTH - (StaticData.SCREEN_WIDTH / 10);
            window.setAttributes(layoutParams);
        }

        TextView tvDelete = dialog.findViewById(R.id.tvDelete);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);

        // The dialog is dismissed before the callback runs, so any UI the callback opens is not
        // stacked under this dialog.
        tvDelete.setOnClickListener(v -> {
            dialog.dismiss();
            onDeleteClickListener.onDeleteClickListener();
        });

        tvCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Callback fired once, after the user confirms deletion and the dialog has closed.
     */
    public interface OnDeleteClickListener {
        void onDeleteClickListener();
    }

    /**
     * Save confirmation with the same flow as the delete dialog; the confirm control in this
     * layout has the id tvReorder.
     */
    public static void showDialogForSaveConfirmation(final Context context,
                                                     final OnSaveClickListener onSaveClickListener) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_save_sure);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(colorDrawable);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = StaticData.SCREEN_WIDTH - (StaticData.SCREEN_WIDTH / 10);
            window.setAttributes(layoutParams);
        }

        TextView tvSave = dialog.findViewById(R.id.tvReorder);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);

        tvSave.setOnClickListener(v -> {
            dialog.dismiss();
            onSaveClickListener.onSaveClickListener();
        });

        tvCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public interface OnSaveClickListener {
        void onSaveClickListener();
    }

    /**
     * Exit confirmation with the same flow; the confirm control has the id tvExit, although the
     * local variable is named tvDelete.
     */
    public static void showDialogForExitConfirmation(final Context context, final OnExitClickListener onExitClickListener) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_exit_sure);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(colorDrawable);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = StaticData.SCREEN_WIDTH - (StaticData.SCREEN_WIDTH / 10);
            window.setAttributes(layoutParams);
        }

        TextView tvDelete = dialog.findViewById(R.id.tvExit);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);

        tvDelete.setOnClickListener(v -> {
            dialog.dismiss();
            onExitClickListener.onExitClickListener();
        });

        tvCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public interface OnExitClickListener {
        void onExitClickListener();
    }

    /**
     * Permission explanation dialog. permissionTitle chooses the message and is then handed back
     * to the callback, so the caller knows which permission to request. permissionTitle must be
     * non-null, since equals is called on it.
     */
    public static void showDialogForPermissionInfo(final Context context,
                                                   final OnPermissionClickListener onPermissionClickListener,
                                                   final String permissionTitle) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_permission);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(colorDrawable);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = StaticData.SCREEN_WIDTH - (StaticData.SCREEN_WIDTH / 10);
            window.setAttributes(layoutParams);
        }

        TextView tvOk = dialog.findViewById(R.id.tvRetry);
        TextView tvMessage = dialog.findViewById(R.id.tvPermissionInfo);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);

        // Only the keys "calender", "contact" and "phone" change the message; any other key leaves
        // the text defined in the layout.
        if (permissionTitle.equals("calender")) {
            tvMessage.setText(context.getResources().getString(R.string.calender_permission_msg_new));
        }
        if (permissionTitle.equals("contact")) {
            tvMessage.setText(context.getResources().getString(R.string.contact_permission_msg_new));
        }
        if (permissionTitle.equals("phone")) {
            tvMessage.setText(context.getResources().getString(R.string.phone_permission_msg_new));
        }


        // The confirm control is the view with id tvRetry. The dialog closes first, then the
        // callback receives the same key that picked the message.
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            onPermissionClickListener.onPermissionClickListener(permissionTitle);
        });

        tvCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public interface OnPermissionClickListener {
        void onPermissionClickListener(String permission);
    }

    /**
     * Dialog that collects a title and a web address. The pair reaches onInsertClickListener only
     * after every check below passes; each failed check shows a toast and leaves the dialog open.
     */
    public static void showDialogForInsert(final Context context,
                                           final OnInsertClickListener onInsertClickListener) {

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_insert_url);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(colorDrawable);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = StaticData.SCREEN_WIDTH - (StaticData.SCREEN_WIDTH / 10);
            window.setAttributes(layoutParams);
        }

        TextView tvInsert = dialog.findViewById(R.id.tvInsert);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);

        AppCompatEditText edtTitle = dialog.findViewById(R.id.edtTitle);
        AppCompatEditText edtUrl = dialog.findViewById(R.id.edtUrl);

        // The URL field starts pre-filled with a scheme, so the user only types the rest.
        edtUrl.setText("https://");

        tvInsert.setOnClickListener(v -> {
            if (!edtTitle.getText().toString().trim().equals("") && !edtUrl.getText().toString().trim().equals("")) {
                String urlPath = edtUrl.getText().toString().trim();
                // This is the first of four checks in a row, and each failure shows the same
                // centred toast and returns. The next check is OkHttp's HttpUrl.parse, which gives
                // null unless the address is an http or https URL with a host.
                if (!Patterns.WEB_URL.matcher(urlPath).matches()) {
                    Toast toast = Toast.makeText(context, "Not a valid URL", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                HttpUrl url = HttpUrl.parse(urlPath);
                if (url == null) {
                    Toast toast = Toast.makeText(context, "Not a valid URL", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                } else {
                    // The third check is URLUtil.isValidUrl, which tests the address against the
                    // schemes the Android framework recognises.
                    if (!URLUtil.isValidUrl(urlPath)) {
                        Toast toast = Toast.makeText(context, "Not a valid URL", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    }
                    if (!urlPath.substring(0, 7).contains("http://") & !urlPath.substring(0, 8).contains("https://")) {
                        Toast toast = Toast.makeText(context, "Not a valid URL", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    }
                }
                // On success the dialog closes, and the trimmed title and URL go to the callback.
                // The URL arrives in the parameter named desc.
                dialog.dismiss();
                onInsertClickListener.onInsertClickListener(edtTitle.getText().toString().trim(), edtUrl.getText().toString().trim());
            } else {
                Toast toast = Toast.makeText(context, "Fields must not be empty", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });

        tvCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public interface OnInsertClickListener {
        void onInsertClickListener(String title, String desc);
    }

    /**
     * Confirms leaving the app for a store listing of the given AdsOfThisCategory entry. The logo
     * and name are loaded through CommonUtils.loadImageFromPath, the question text is built around
     * the app name, and Yes closes the dialog before passing the tapped view to the caller's
     * listener.
     */
    public static void showNavigateToPlaystoreDialog(final Activity activity,
                                                     AdsOfThisCategory object,
                                                     View.OnClickListener onClickListener) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_navigate_playstore);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(colorDrawable);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = StaticData.SCREEN_WIDTH - (StaticData.SCREEN_WIDTH / 10);
            window.setAttributes(layoutParams);
        }
        AppCompatImageView ivAdvAppLogo = dialog.findViewById(R.id.ivAdvAppLogo);
        AppCompatTextView tvAdvAppName = dialog.findViewById(R.id.tvAdvAppName);
        AppCompatTextView tvAdvDescription = dialog.findViewById(R.id.tvAdvDescription);
        AppCompatTextView tvYes = dialog.findViewById(R.id.tvYes);
        AppCompatTextView tvNo = dialog.findViewById(R.id.tvNo);

        CommonUtils.loadImageFromPath(ivAdvAppLogo, object.getAppLogo(), object.getAppName(), tvAdvAppName, activity);
        // The text is are_you_sure_you_want_to_open, then the app name, then in_playstore, joined
        // with no added spaces.
        tvAdvDescription.setText(activity.getResources().getString(R.string.are_you_sure_you_want_to_open).concat(object.getAppName())
                .concat(activity.getResources().getString(R.string.in_playstore)));

        tvYes.setOnClickListener(v -> {
            dialog.dismiss();
            onClickListener.onClick(v);
        });
        tvNo.setOnClickListener(v -> dialog.dismiss());

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Shows a dialog telling that there is no internet connection.
     */
    public static void showDialogNoConnection(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_internet_connection);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(colorDrawable);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = StaticData.SCREEN_WIDTH - (StaticData.SCREEN_WIDTH / 10);
            window.setAttributes(layoutParams);
        }

        AppCompatImageView imageViewClose = dialog.findViewById(R.id.ivClose);

        imageViewClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();

    }

    /**
     * Shows the caller's explanation text before a permission request. Proceed runs the caller's
     * listener first and then dismisses, the reverse of the order used in the confirmation
     * dialogs; outside-touch behaviour is left at the default.
     */
    public static void showDialogForAskPermission(Context context, String description,
                                                  View.OnClickListener onClickListener) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_ask_permission);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(colorDrawable);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = StaticData.SCREEN_WIDTH - (StaticData.SCREEN_WIDTH / 10);
            window.setAttributes(layoutParams);
        }
        AppCompatTextView tvDescription = dialog.findViewById(R.id.tvDesc);
        tvDescription.setText(description);
        AppCompatTextView tvCancel = dialog.findViewById(R.id.tvCancel);
        AppCompatTextView tvProceed = dialog.findViewById(R.id.tvProceed);

        tvCancel.setOnClickListener(v -> dialog.dismiss());

        tvProceed.setOnClickListener(v -> {
            onClickListener.onClick(v);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * General confirmation on the dialog_navigate_map layout, with caller-supplied header and
     * message. OK is bound straight to the caller's listener, so this code does not close the
     * dialog on OK; only Cancel dismisses it.
     */
    public static void openDialogForConfirmation(final Context context, View.OnClickListener okClickListener,
                                                 String headerTitle, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_navigate_map);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(colorDrawable);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = StaticData.SCREEN_WIDTH - (StaticData.SCREEN_WIDTH / 10);
            window.setAttributes(layoutParams);
        }

        TextView tvOk = dialog.findViewById(R.id.tvOk);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView tvHeader = dialog.findViewById(R.id.tvHeader);
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);

        tvHeader.setText(headerTitle);
        tvMessage.setText(message);

        tvOk.setOnClickListener(okClickListener);

        tvCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
