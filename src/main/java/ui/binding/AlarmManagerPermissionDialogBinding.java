/*
 * Gives typed access to the alarm manager permission dialog layout, a CardView holding an image
 * and four text views. inflate creates the view tree and passes its root to bind. bind looks up
 * each child by id in a fixed order and either returns a binding or throws, naming the first
 * missing id. The constructor is private, so instances are built only through bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

public final class AlarmManagerPermissionDialogBinding implements androidx.viewbinding.ViewBinding {

    private final CardView rootView;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatTextView tvAllow;

    @NonNull
    public final AppCompatTextView tvDeleteDescription;

    @NonNull
    public final AppCompatTextView tvDeleteTitle;

    @NonNull
    public final AppCompatTextView tvDontAllow;

    /**
     * Receives views that bind has already found; no checks are repeated here.
     */
    private AlarmManagerPermissionDialogBinding(@NonNull CardView rootView,
            @NonNull AppCompatImageView ivDelete, @NonNull AppCompatTextView tvAllow,
            @NonNull AppCompatTextView tvDeleteDescription,
            @NonNull AppCompatTextView tvDeleteTitle, @NonNull AppCompatTextView tvDontAllow) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.tvAllow = tvAllow;
        this.tvDeleteDescription = tvDeleteDescription;
        this.tvDeleteTitle = tvDeleteTitle;
        this.tvDontAllow = tvDontAllow;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AlarmManagerPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlarmManagerPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. A true flag leads to addView below, which throws
        // NullPointerException when parent is null.
        View root = inflater.inflate(R.layout.dialog_alarm_manager_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlarmManagerPermissionDialogBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named.
        int id;
        missingId: {
            id = R.id.ivDelete;
            // If a view has this id but another type, the cast throws ClassCastException rather
            // than the missing-view error.
            AppCompatImageView ivDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.tvAllow;
            AppCompatTextView tvAllow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAllow == null) {
                break missingId;
            }

            id = R.id.tvDeleteDescription;
            AppCompatTextView tvDeleteDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteDescription == null) {
                break missingId;
            }

            id = R.id.tvDeleteTitle;
            AppCompatTextView tvDeleteTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteTitle == null) {
                break missingId;
            }

            id = R.id.tvDontAllow;
            AppCompatTextView tvDontAllow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDontAllow == null) {
                break missingId;
            }

            // Reached only when all five children were found; a root that is not a CardView throws
            // ClassCastException here.
            return new AlarmManagerPermissionDialogBinding((CardView) rootView, ivDelete, tvAllow,
                    tvDeleteDescription, tvDeleteTitle, tvDontAllow);
        }
        // For example, with ivDelete and tvAllow present but tvDeleteDescription absent, id still
        // holds tvDeleteDescription's resource, and that is the name reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
