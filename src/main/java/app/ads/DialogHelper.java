/*
 * Builds and shows the app's modal dialogs: permission prompts, delete and discard confirmations,
 * an info prompt, and connection, update and ad-free pending notices. Each public method creates a
 * new Dialog and sets its content from a view binding or a layout id. It then gives the window the
 * same setup each time: a transparent background, a width of the screen width less a tenth of it,
 * and a wrapped height. Buttons are wired to the caller's listeners and to dismiss or cancel, and
 * show() is called last. Nothing is kept between calls, so each call opens its own separate
 * dialog.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorsaria.calnodex.R;

import ui.binding.AccessibilityPermissionDialogBinding;
import ui.binding.AlarmManagerPermissionDialogBinding;
import ui.binding.AutoRestartPermissionBinding;
import ui.binding.DeleteSureDialogBinding;
import ui.binding.DialogRemoveItemBinding;
import ui.binding.DialogSaveNoteBinding;
import ui.binding.NotificationPermissionDialogBinding;
import ui.binding.PermissionDialogBinding;

/**
 * Holds only static helpers and one listener interface. No instance is needed, and no field is
 * shared between dialogs.
 */
public class DialogHelper {

    /**
     * The back key cannot close this dialog and neither can an outside touch, so it ends only
     * through one of its three views. Each view runs its listener and then dismisses. tvAutoStart
     * runs onclickListener, tvSettings runs homeClickListener and ivCancel runs
     * laterClickListener, so the order of the arguments does not follow the order of the views.
     */
    public static void showAutoStartPermissionDialog(Context context, View.OnClickListener homeClickListener, final View.OnClickListener onclickListener, View.OnClickListener laterClickListener) {
        Dialog dialog = new Dialog(context);
        AutoRestartPermissionBinding autoRestartPermissionBinding = AutoRestartPermissionBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(autoRestartPermissionBinding.getRoot());
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            // Starts from the window's current attributes, so fields not set below keep the dialog
            // theme's values when setAttributes replaces the whole set.
            lp.copyFrom(window.getAttributes());

            // A transparent window background lets the inflated layout's own shape show in place
            // of the theme's default frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // The final width is the screen width less a tenth of it, using integer division. With
            // screenWidth 1080 this gives 1080 - 108 = 972 pixels, and with 1075 it gives 1075 -
            // 107 = 968. The static field is read again on each call.
            lp.width = (IntentExtras.screenWidth - IntentExtras.screenWidth / 10);

            // The attributes are applied before show(), so the dialog opens at this size.
            window.setAttributes(lp);
        }

        // With both flags off, the caller always learns the outcome through one of the three
        // listeners.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        autoRestartPermissionBinding.tvAutoStart.setOnClickListener(view -> {
            onclickListener.onClick(view);
            dialog.dismiss();
        });
        autoRestartPermissionBinding.tvSettings.setOnClickListener(view -> {
            homeClickListener.onClick(view);
            dialog.dismiss();
        });
        autoRestartPermissionBinding.ivCancel.setOnClickListener(view -> {
            laterClickListener.onClick(view);
            dialog.dismiss();
        });

        dialog.show();

    }

    /**
     * Two-button prompt on the accessibility layout. The back key may cancel it, but an outside
     * touch may not. Cancelling runs neither listener, so callers cannot count on a callback
     * following every showing.
     */
    public static void showTwoButtonDialog(Context context, View.OnClickListener negativeButton, View.OnClickListener okClickListener) {
        Dialog dialog = new Dialog(context);
        AccessibilityPermissionDialogBinding accessibilityPermissionDialogBinding = AccessibilityPermissionDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(accessibilityPermissionDialogBinding.getRoot());
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            lp.width = (IntentExtras.screenWidth - IntentExtras.screenWidth / 10);

            window.setAttributes(lp);
        }

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // The listener runs before dismiss, so the dialog is still on screen during the callback.
        // If the callback throws, the dismiss is skipped.
        accessibilityPermissionDialogBinding.tvAllow.setOnClickListener(view -> {
            okClickListener.onClick(view);
            dialog.dismiss();
        });
        accessibilityPermissionDialogBinding.tvDontAllow.setOnClickListener(view -> {
            negativeButton.onClick(view);
            dialog.dismiss();
        });

        dialog.show();

    }


    /**
     * Same two-button pattern as showTwoButtonDialog, but on the alarm-manager layout and with
     * cancelling turned off. The user must choose, and the dialog closes only after one of the two
     * listeners runs.
     */
    public static void showNonCancelableDialog(Context context, View.OnClickListener negativeButton, View.OnClickListener okClickListener) {
        Dialog dialog = new Dialog(context);
        AlarmManagerPermissionDialogBinding alarmManagerPermissionDialogBinding = AlarmManagerPermissionDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(alarmManagerPermissionDialogBinding.getRoot());
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            lp.width = (IntentExtras.screenWidth - IntentExtras.screenWidth / 10);

            window.setAttributes(lp);
        }

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        alarmManagerPermissionDialogBinding.tvAllow.setOnClickListener(view -> {
            okClickListener.onClick(view);
            dialog.dismiss();
        });
        alarmManagerPermissionDialogBinding.tvDontAllow.setOnClickListener(view -> {
            negativeButton.onClick(view);
            dialog.dismiss();
        });

        dialog.show();

    }


    /**
     * Fills a generic permission layout according to name and reports the choice through
     * PermissionDialogListener. name must be non-null because equals is called on it. Only the
     * dialog's own buttons can close it.
     */
    public static void showPermissionDialog(Context context, PermissionDialogListener permissionDialogListener, String name) {
        Dialog dialog = new Dialog(context);
        PermissionDialogBinding permissionDialogBinding = PermissionDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(permissionDialogBinding.getRoot());
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            lp.width = (IntentExtras.screenWidth - IntentExtras.screenWidth / 10);

            window.setAttributes(lp);
        }

        dialog.setCancelable(false);
        // Matching is exact and case-sensitive. The key "calender" selects the calendar texts and
        // icon, while any value other than the three keys leaves the layout's default title,
        // message and icon.
        if (name.equals("calender")) {
            permissionDialogBinding.tvPermissionTitle.setText(context.getString(R.string.calendar_permission_title));
            permissionDialogBinding.tvPermissionInfo.setText(context.getResources().getString(R.string.calender_permission_msg_new));
            permissionDialogBinding.ivPermission.setImageResource(R.drawable.ic_calendar);
        }
        if (name.equals("contact")) {
            permissionDialogBinding.tvPermissionTitle.setText(context.getString(R.string.contact_permission_title));
            permissionDialogBinding.tvPermissionInfo.setText(context.getResources().getString(R.string.contact_permission_msg_new));
            permissionDialogBinding.ivPermission.setImageResource(R.drawable.ic_contact);
        }
        if (name.equals("phone")) {
            permissionDialogBinding.tvPermissionTitle.setText(context.getString(R.string.manage_phone_permission_title));
            permissionDialogBinding.tvPermissionInfo.setText(context.getResources().getString(R.string.phone_permission_msg_new));
            permissionDialogBinding.ivPermission.setImageResource(R.drawable.ic_phone);
        }
        permissionDialogBinding.tvAllow.setOnClickListener(view -> {
            // Allow dismisses before calling onGrant, while Deny calls onNegative before
            // dismissing. onGrant receives the same name string, so one listener can tell which
            // permission was accepted.
            dialog.dismiss();
            permissionDialogListener.onGrant(name);
        });
        permissionDialogBinding.tvDeny.setOnClickListener(view -> {
            permissionDialogListener.onNegative();
            dialog.dismiss();
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }


    /**
     * Yes/no prompt on the remove-item layout. setCancelable is not called, so the Dialog default
     * lets the back key close it without running okListener. The No button also just dismisses.
     */
    public static void showRationaleDialog(Context context, View.OnClickListener okListener) {
        Dialog dialog = new Dialog(context);
        DialogRemoveItemBinding dialogRemoveItemBinding = DialogRemoveItemBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(dialogRemoveItemBinding.getRoot());
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            lp.width = (IntentExtras.screenWidth - IntentExtras.screenWidth / 10);

            window.setAttributes(lp);
        }

        // Dismissing first means the prompt is already closed when okListener runs.
        dialogRemoveItemBinding.yesText.setOnClickListener(view -> {
            dialog.dismiss();
            okListener.onClick(view);
        });
        dialogRemoveItemBinding.noText.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Discard/cancel prompt on the save-note layout. Only discardText reaches the listener;
     * cancelText and the back key close the dialog with no callback.
     */
    public static void showConfirmDialog(Context context, View.OnClickListener onDiscardListener) {
        Dialog dialog = new Dialog(context);
        DialogSaveNoteBinding dialogSaveNoteBinding = DialogSaveNoteBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(dialogSaveNoteBinding.getRoot());
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            lp.width = (IntentExtras.screenWidth - IntentExtras.screenWidth / 10);

            window.setAttributes(lp);
        }

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialogSaveNoteBinding.discardText.setOnClickListener(view -> {
            onDiscardListener.onClick(view);
            dialog.dismiss();
        });
        dialogSaveNoteBinding.cancelText.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Delete confirmation on the delete-sure layout. Only tvYes runs onYesListener, and only after
     * dismissing. tvNo or the default back-key cancel closes it with no callback.
     */
    public static void showOptionDialog(Context context, View.OnClickListener onYesListener) {
        Dialog dialog = new Dialog(context);
        DeleteSureDialogBinding deleteSureDialogBinding = DeleteSureDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(deleteSureDialogBinding.getRoot());
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            lp.width = (IntentExtras.screenWidth - IntentExtras.screenWidth / 10);

            window.setAttributes(lp);
        }

        deleteSureDialogBinding.tvYes.setOnClickListener(view -> {
            dialog.dismiss();
            onYesListener.onClick(view);
        });
        deleteSureDialogBinding.tvNo.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Notice with a single button that only closes it. The view is looked up by id because this
     * layout is set from a resource id and not through a binding.
     */
    public static void showAdFreePendingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_buy_adfree_pending);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            lp.width = (IntentExtras.screenWidth - IntentExtras.screenWidth / 10);

            window.setAttributes(lp);
        }

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        // findViewById finds the view only after setContentView has inflated the layout. Without a
        // tvBuy view in the layout this returns null and the next line throws.
        AppCompatTextView mTvOk = dialog.findViewById(R.id.tvBuy);

        mTvOk.setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Callback for showPermissionDialog. onNegative carries no name, so a listener shared by
     * several prompts cannot tell from it which permission was declined.
     */
    public interface PermissionDialogListener {

        void onGrant(String name);

        void onNegative();
    }


    /**
     * Permission info prompt that may be shown from a context that is not an Activity. tvAllow
     * runs the listener and then dismisses; tvDontAllow and the back key close it with no
     * callback.
     */
    public static void showInfoDialog(Context context, View.OnClickListener onDiscardListener) {
        Dialog dialog = new Dialog(context);
        NotificationPermissionDialogBinding notificationPermissionDialogBinding = NotificationPermissionDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(notificationPermissionDialogBinding.getRoot());
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            lp.width = (IntentExtras.screenWidth - IntentExtras.screenWidth / 10);
            // Shown from the edge service there is no activity window to attach to.
            if (!(context instanceof android.app.Activity)) {
                // Android accepts this window type only for an accessibility service, so a caller
                // that is not an Activity must supply such a service's context. The type is set
                // before setAttributes and show so the window is added with it.
                lp.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
            }

            window.setAttributes(lp);
        }

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        notificationPermissionDialogBinding.tvDontAllow.setOnClickListener(view -> {
            dialog.dismiss();
        });
        notificationPermissionDialogBinding.tvAllow.setOnClickListener(view -> {
            onDiscardListener.onClick(view);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Connection notice with a close icon. It leaves the Dialog's cancel settings untouched: the
     * back key closes it by default, and the theme decides what an outside touch does.
     */
    public static void showInternetConnectionDialog(Context context) {

        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_internet_connection);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            lp.width = (IntentExtras.screenWidth - IntentExtras.screenWidth / 10);

            window.setAttributes(lp);
        }

        AppCompatImageView mIvClose = dialog.findViewById(R.id.ivClose);

        // The listener only dismisses; no result goes back to the caller.
        mIvClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Update prompt whose two buttons route to the helper methods below. Both close it with
     * cancel() rather than dismiss(); cancel() would also fire an OnCancelListener, but none is
     * set here.
     */
    public static void showUpdateCheckDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_update_check_temp);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            lp.width = (IntentExtras.screenWidth - IntentExtras.screenWidth / 10);

            window.setAttributes(lp);
        }
        // Both lookups depend on setContentView having run. The layout must contain tvUpdateNow
        // and tvLater, or the setOnClickListener calls below throw.
        TextView mTvUpdateNow = dialog.findViewById(R.id.tvUpdateNow);
        TextView mTvLater = dialog.findViewById(R.id.tvLater);

        mTvUpdateNow.setOnClickListener(view -> onUpdateNowClicked(context, dialog,view));
        mTvLater.setOnClickListener(view -> onLaterClicked(dialog, view));

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Hands off to AppUtils.openPlayStoreListing, then closes the prompt.
     */
    private static void onUpdateNowClicked(Context context, Dialog dialog, View view) {
        AppUtils.openPlayStoreListing(context);
        dialog.cancel();
    }

    /**
     * Only closes the prompt and records nothing, so the next call to showUpdateCheckDialog shows
     * it again.
     */
    private static void onLaterClicked(Dialog dialog, View view) {
        dialog.cancel();
    }

}
