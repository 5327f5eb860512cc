/*
 * Gives typed access to the views of the accessibility permission dialog layout, whose root is a
 * CardView. Callers either inflate the layout, which then runs bind, or call bind on a root that
 * is already inflated. bind looks up each required child by id in a fixed order and either builds
 * the instance or throws, naming the first id it could not find. The constructor is private, so
 * bind is the only way to get an instance, and its fields are final references set once.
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

public final class AccessibilityPermissionDialogBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Kept private and exposed through getRoot; it is the same view that bind received, cast to
     * CardView.
     */
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatTextView tvAccessibilityActionsDescription;

    @NonNull
    public final AppCompatTextView tvAccessibilityDescription;

    @NonNull
    public final AppCompatTextView tvAllow;

    @NonNull
    public final AppCompatTextView tvDeleteTitle;

    @NonNull
    public final AppCompatTextView tvDontAllow;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null.
     */
    private AccessibilityPermissionDialogBinding(@NonNull CardView rootView,
            @NonNull AppCompatImageView ivDelete,
            @NonNull AppCompatTextView tvAccessibilityActionsDescription,
            @NonNull AppCompatTextView tvAccessibilityDescription,
            @NonNull AppCompatTextView tvAllow, @NonNull AppCompatTextView tvDeleteTitle,
            @NonNull AppCompatTextView tvDontAllow) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.tvAccessibilityActionsDescription = tvAccessibilityActionsDescription;
        this.tvAccessibilityDescription = tvAccessibilityDescription;
        this.tvAllow = tvAllow;
        this.tvDeleteTitle = tvDeleteTitle;
        this.tvDontAllow = tvDontAllow;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent, so the root gets no layout params from a container
     * and is not attached anywhere.
     */
    @NonNull
    public static AccessibilityPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static AccessibilityPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, because attaching would make it return the
        // parent instead of the inflated root. A non-null parent still supplies layout params for
        // the root, and the attaching is done by hand below.
        View root = inflater.inflate(R.layout.dialog_accessibility_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccessibilityPermissionDialogBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named.
        int id;
        // A break leaves this labelled block as soon as a lookup returns null, which skips the
        // constructor and falls through to the throw. The label shares its name with the String
        // below, which Java allows because labels and variables live in separate namespaces.
        missingId: {
            id = R.id.ivDelete;
            // If a view has this id but is of another type, the cast throws ClassCastException
            // rather than the missing-view error.
            AppCompatImageView ivDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.tvAccessibilityActionsDescription;
            AppCompatTextView tvAccessibilityActionsDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAccessibilityActionsDescription == null) {
                break missingId;
            }

            id = R.id.tvAccessibilityDescription;
            AppCompatTextView tvAccessibilityDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAccessibilityDescription == null) {
                break missingId;
            }

            id = R.id.tvAllow;
            AppCompatTextView tvAllow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAllow == null) {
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

            // Reached only when all six lookups succeeded; the root itself must be a CardView or
            // this cast throws ClassCastException.
            return new AccessibilityPermissionDialogBinding((CardView) rootView, ivDelete,
                    tvAccessibilityActionsDescription, tvAccessibilityDescription, tvAllow,
                    tvDeleteTitle, tvDontAllow);
        }
        // id still holds the value of the lookup that failed. For example, if tvAllow is absent
        // but the three earlier views exist, the message names tvAllow's resource. Only the first
        // missing view is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
