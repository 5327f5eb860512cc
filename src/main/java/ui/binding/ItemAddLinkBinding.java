/*
 * Wraps the item_add_link layout: three image views, a LinearLayoutCompat, a link-name text view
 * and a plain view, all under a RelativeLayout root. inflate makes the tree and passes the root to
 * bind. bind checks the six children in order and builds the binding only when all are found.
 * inflate here always takes a parent and an attach flag.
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
import androidx.appcompat.widget.LinearLayoutCompat;

import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

public final class ItemAddLinkBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the item. bind casts the given view to RelativeLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivBrowseLink;

    @NonNull
    public final AppCompatImageView ivCopyLink;

    @NonNull
    public final AppCompatImageView ivRemoveLink;

    @NonNull
    public final LinearLayoutCompat llAddLink;

    @NonNull
    public final AppCompatTextView tvLinkName;

    /**
     * Looked up as a plain View, so any view type with that id satisfies the check.
     */
    @NonNull
    public final View viewLine;

    private ItemAddLinkBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivBrowseLink, @NonNull AppCompatImageView ivCopyLink,
            @NonNull AppCompatImageView ivRemoveLink, @NonNull LinearLayoutCompat llAddLink,
            @NonNull AppCompatTextView tvLinkName, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivBrowseLink = ivBrowseLink;
        this.ivCopyLink = ivCopyLink;
        this.ivRemoveLink = ivRemoveLink;
        this.llAddLink = llAddLink;
        this.tvLinkName = tvLinkName;
        this.viewLine = viewLine;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout params; attaching is done by hand below. A
        // true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_add_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddLinkBinding bind(@NonNull View rootView) {
        // Records each id before it is looked up, so the exception can name the view that stopped
        // the chain.
        int id;
        missingId: {
            id = R.id.ivBrowseLink;
            AppCompatImageView ivBrowseLink = ViewBindings.findChildViewById(rootView, id);
            if (ivBrowseLink != null) {
                id = R.id.ivCopyLink;
                AppCompatImageView ivCopyLink = ViewBindings.findChildViewById(rootView, id);
                if (ivCopyLink != null) {
                    id = R.id.ivRemoveLink;
                    AppCompatImageView ivRemoveLink = ViewBindings.findChildViewById(rootView, id);
                    if (ivRemoveLink != null) {
                        id = R.id.llAddLink;
                        LinearLayoutCompat llAddLink = ViewBindings.findChildViewById(rootView, id);
                        if (llAddLink != null) {
                            id = R.id.tvLinkName;
                            AppCompatTextView tvLinkName = ViewBindings.findChildViewById(rootView, id);
                            if (tvLinkName != null) {
                                id = R.id.viewLine;
                                View viewLine = ViewBindings.findChildViewById(rootView, id);
                                if (viewLine != null) {
                                    // Reached only when all six lookups returned non-null views.
                                    // The cast fails with ClassCastException for a root of another
                                    // type.
                                    return new ItemAddLinkBinding((RelativeLayout) rootView, ivBrowseLink, ivCopyLink, ivRemoveLink, llAddLink, tvLinkName, viewLine);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with llAddLink missing, the three image views are found, id is left at
        // R.id.llAddLink, and its resource name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
