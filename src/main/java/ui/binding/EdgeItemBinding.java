/*
 * Gives typed access to the views of an edge list row: three image views, a nested container and a
 * name label. inflate creates the row from its layout and passes it to bind. bind walks the five
 * child ids in order and constructs the holder only when all of them resolve. A missing child
 * stops the walk and raises a NullPointerException naming that view's resource, so a returned
 * holder never carries null fields.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

/**
 * The type Edge item binding.
 */
public final class EdgeItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivChecked;

    @NonNull
    public final AppCompatImageView ivEdgeDisplay;

    @NonNull
    public final AppCompatImageView ivSetting;

    /**
     * This is a nested ConstraintLayout inside the row, separate from rootView. bind casts the
     * view found under its id to that type.
     */
    @NonNull
    public final ConstraintLayout rlBottom;

    @NonNull
    public final AppCompatTextView tvNameOfEdge;

    private EdgeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivChecked, @NonNull AppCompatImageView ivEdgeDisplay,
            @NonNull AppCompatImageView ivSetting, @NonNull ConstraintLayout rlBottom,
            @NonNull AppCompatTextView tvNameOfEdge) {
        this.rootView = rootView;
        this.ivChecked = ivChecked;
        this.ivEdgeDisplay = ivEdgeDisplay;
        this.ivSetting = ivSetting;
        this.rlBottom = rlBottom;
        this.tvNameOfEdge = tvNameOfEdge;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate edge item binding.
     *
     * @param inflater  the inflater
     * @param parent    the parent
     * @param setAsRoot the set as root
     * @return the edge item binding
     */
    @NonNull
    public static EdgeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean setAsRoot) {
        // false keeps the row detached while still letting the parent supply layout parameters.
        // Attaching happens only through addView below, which needs a non-null parent whenever
        // setAsRoot is true.
        View root = inflater.inflate(R.layout.item_edge, parent, false);
        if (setAsRoot) {
            parent.addView(root);
        }
        return EdgeItemBinding.bind(root);
    }

    /**
     * Bind edge item binding.
     *
     * @param rootView the root view
     * @return the edge item binding
     */
    @NonNull
    public static EdgeItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so at a break it holds the id that failed. For example, if
        // ivSetting is missing, the message names ivSetting, and rlBottom and tvNameOfEdge are
        // never searched.
        missingId:
        {
            id = R.id.ivChecked;
            AppCompatImageView ivChecked = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivChecked == null) {
                break missingId;
            }

            id = R.id.ivEdgeDisplay;
            AppCompatImageView ivEdgeDisplay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivEdgeDisplay == null) {
                break missingId;
            }

            id = R.id.ivSetting;
            AppCompatImageView ivSetting = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.rlBottom;
            ConstraintLayout rlBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.tvNameOfEdge;
            AppCompatTextView tvNameOfEdge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNameOfEdge == null) {
                break missingId;
            }

            return new EdgeItemBinding((ConstraintLayout) rootView, ivChecked, ivEdgeDisplay,
                    ivSetting, rlBottom, tvNameOfEdge);
        }
        // This is reached only by a break. getResourceName turns the integer id held at that
        // moment into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
