/*
 * Wraps the views of the contact row layout so callers reach them as typed fields instead of
 * repeated lookups. Callers either pass a LayoutInflater to inflate, which builds the row and then
 * calls bind, or pass an existing row view straight to bind. bind looks up each required child in
 * a fixed order. It builds the immutable holder only when every child is found; otherwise it
 * throws with the resource name of the first missing view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

/**
 * The type Contact item binding.
 */
public final class ContactItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Top view of the row. bind casts the passed view to ConstraintLayout, so a row whose top
     * element is another type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivContactName;

    @NonNull
    public final RelativeLayout rlContactItem;

    @NonNull
    public final AppCompatTextView tvContactName;

    @NonNull
    public final AppCompatTextView tvContactNameInitial;

    private ContactItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivContactName, @NonNull RelativeLayout rlContactItem,
            @NonNull AppCompatTextView tvContactName,
            @NonNull AppCompatTextView tvContactNameInitial) {
        this.rootView = rootView;
        this.ivContactName = ivContactName;
        this.rlContactItem = rlContactItem;
        this.tvContactName = tvContactName;
        this.tvContactNameInitial = tvContactNameInitial;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate contact item binding.
     *
     * @param inflater  the inflater
     * @param parent    the parent
     * @param setAsRoot the set as root
     * @return the contact item binding
     */
    @NonNull
    public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean setAsRoot) {
        // Passing false stops the inflater from attaching the row, so a given parent only supplies
        // layout parameters. With setAsRoot true the parent must not be null, because addView is
        // then called on it.
        View root = inflater.inflate(R.layout.item_contact, parent, false);
        if (setAsRoot) {
            parent.addView(root);
        }
        return ContactItemBinding.bind(root);
    }

    /**
     * Bind contact item binding.
     *
     * @param rootView the root view
     * @return the contact item binding
     */
    @NonNull
    public static ContactItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its resource id in id before searching, so a break leaves id naming
        // the first view not found. For example, if rlContactItem is absent, the message names
        // rlContactItem and the two text views are never looked up.
        missingId:
        {
            id = R.id.ivContactName;
            AppCompatImageView ivContactName = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivContactName == null) {
                break missingId;
            }

            id = R.id.rlContactItem;
            RelativeLayout rlContactItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlContactItem == null) {
                break missingId;
            }

            id = R.id.tvContactName;
            AppCompatTextView tvContactName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContactName == null) {
                break missingId;
            }

            id = R.id.tvContactNameInitial;
            AppCompatTextView tvContactNameInitial = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContactNameInitial == null) {
                break missingId;
            }

            return new ContactItemBinding((ConstraintLayout) rootView, ivContactName, rlContactItem,
                    tvContactName, tvContactNameInitial);
        }
        // This is reached only through a break. The label and this local share a name, which Java
        // allows because labels and variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
