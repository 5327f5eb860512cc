/*
 * Gives typed access to the layout for one notification row, which has a ConstraintLayout root.
 * inflate always needs the parent and the attach flag; it builds the row and passes it to bind.
 * bind looks up the inner container, two image views and two text views in a fixed order. It then
 * either returns a binding or throws, naming the first id that had no view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

public final class NotificationItemBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * An inner container found by id under the root; getRoot returns the outer ConstraintLayout
     * instead.
     */
    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivRemoveNotification;

    @NonNull
    public final AppCompatTextView tvAppName;

    /**
     * Typed as a plain TextView, so the cast in bind accepts any TextView subclass that the layout
     * inflates.
     */
    @NonNull
    public final TextView tvNotificationDescription;

    private NotificationItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMain,
            @NonNull ImageView ivIcon, @NonNull ImageView ivRemoveNotification,
            @NonNull AppCompatTextView tvAppName, @NonNull TextView tvNotificationDescription) {
        this.rootView = rootView;
        this.clMain = clMain;
        this.ivIcon = ivIcon;
        this.ivRemoveNotification = ivRemoveNotification;
        this.tvAppName = tvAppName;
        this.tvNotificationDescription = tvNotificationDescription;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Here the parent only supplies layout params. When attachToParent is true the root is
        // added by hand, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.item_notification_edge_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationItemBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named.
        int id;
        missingId: {
            id = R.id.clMain;
            ConstraintLayout clMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivRemoveNotification;
            ImageView ivRemoveNotification = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRemoveNotification == null) {
                break missingId;
            }

            id = R.id.tvAppName;
            // Unlike the description, this cast requires the found view to be an
            // AppCompatTextView, or it throws ClassCastException.
            AppCompatTextView tvAppName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tvNotificationDescription;
            TextView tvNotificationDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationDescription == null) {
                break missingId;
            }

            // All five lookups succeeded; the root must itself be a ConstraintLayout or this cast
            // throws ClassCastException.
            return new NotificationItemBinding((ConstraintLayout) rootView, clMain, ivIcon, ivRemoveNotification,
                    tvAppName, tvNotificationDescription);
        }
        // id keeps the id of the lookup that failed. If ivIcon is missing, the message names
        // ivIcon even when later views are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
