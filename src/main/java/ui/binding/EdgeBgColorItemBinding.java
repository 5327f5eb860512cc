/*
 * Holds typed references to the views of the edge background color row: the reorder icon, an inner
 * layout, the name label and the line view. inflate builds the row from its layout resource and
 * hands it to bind; bind can also be used alone on a row that already exists. bind checks each
 * child in a fixed order. It throws with the missing view's resource name rather than returning a
 * partly filled holder.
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

import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

/**
 * The type Edge bg color item binding.
 */
public final class EdgeBgColorItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivReorder;

    @NonNull
    public final RelativeLayout rlChildLayout;

    @NonNull
    public final AppCompatTextView tvNameOfEdge;

    /**
     * Kept as a plain View, so any view class under this id is accepted without a cast.
     */
    @NonNull
    public final View viewLine;

    private EdgeBgColorItemBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivReorder, @NonNull RelativeLayout rlChildLayout,
            @NonNull AppCompatTextView tvNameOfEdge, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivReorder = ivReorder;
        this.rlChildLayout = rlChildLayout;
        this.tvNameOfEdge = tvNameOfEdge;
        this.viewLine = viewLine;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate edge bg color item binding.
     *
     * @param inflater  the inflater
     * @param parent    the parent
     * @param setAsRoot the set as root
     * @return the edge bg color item binding
     */
    @NonNull
    public static EdgeBgColorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean setAsRoot) {
        // false leaves attaching to the caller, and the parent only lends layout parameters. If
        // setAsRoot is true and the parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_edge_bgcolor, parent, false);
        if (setAsRoot) {
            parent.addView(root);
        }
        return EdgeBgColorItemBinding.bind(root);
    }

    /**
     * Bind edge bg color item binding.
     *
     * @param rootView the root view
     * @return the edge bg color item binding
     */
    @NonNull
    public static EdgeBgColorItemBinding bind(@NonNull View rootView) {
        int id;
        // The order of the checks decides which id is reported. For example, if both ivReorder and
        // viewLine are missing, only ivReorder is named.
        missingId:
        {
            id = R.id.ivReorder;
            AppCompatImageView ivReorder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivReorder == null) {
                break missingId;
            }

            id = R.id.rlChildLayout;
            RelativeLayout rlChildLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlChildLayout == null) {
                break missingId;
            }

            id = R.id.tvNameOfEdge;
            AppCompatTextView tvNameOfEdge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNameOfEdge == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout. Otherwise this cast throws
            // ClassCastException, and it runs only after all four children were found.
            return new EdgeBgColorItemBinding((RelativeLayout) rootView, ivReorder, rlChildLayout,
                    tvNameOfEdge, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
