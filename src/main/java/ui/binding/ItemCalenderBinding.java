/*
 * Binds the date, task and time labels of a calendar row into one typed holder. inflate builds the
 * row from its layout and calls bind. bind looks up the three labels in order and throws with the
 * first missing label's resource name. Unlike the other fields, root is not looked up: it is the
 * top view itself.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

/**
 * The type Item calender binding.
 */
public final class ItemCalenderBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast top view for both.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView tvCalDate;

    @NonNull
    public final AppCompatTextView tvCalTask;

    @NonNull
    public final AppCompatTextView tvCalTime;

    private ItemCalenderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout root, @NonNull AppCompatTextView tvCalDate,
            @NonNull AppCompatTextView tvCalTask, @NonNull AppCompatTextView tvCalTime) {
        this.rootView = rootView;
        this.root = root;
        this.tvCalDate = tvCalDate;
        this.tvCalTask = tvCalTask;
        this.tvCalTime = tvCalTime;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate item calender binding.
     *
     * @param inflater  the inflater
     * @param parent    the parent
     * @param setAsRoot the set as root
     * @return the item calender binding
     */
    @NonNull
    public static ItemCalenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean setAsRoot) {
        // The parent, if given, only supplies layout parameters here. Attaching is left to the
        // addView call below, which needs a non-null parent when setAsRoot is true.
        View root = inflater.inflate(R.layout.item_calender, parent, false);
        if (setAsRoot) {
            parent.addView(root);
        }
        return ItemCalenderBinding.bind(root);
    }

    /**
     * Bind item calender binding.
     *
     * @param rootView the root view
     * @return the item calender binding
     */
    @NonNull
    public static ItemCalenderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The top view serves as root directly, so no id lookup or missing-view check applies
            // to it. A top view that is not a ConstraintLayout fails here with ClassCastException
            // before any label is searched.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tvCalDate;
            AppCompatTextView tvCalDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCalDate == null) {
                break missingId;
            }

            id = R.id.tvCalTask;
            AppCompatTextView tvCalTask = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCalTask == null) {
                break missingId;
            }

            id = R.id.tvCalTime;
            AppCompatTextView tvCalTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCalTime == null) {
                break missingId;
            }

            return new ItemCalenderBinding((ConstraintLayout) rootView, root, tvCalDate, tvCalTask,
                    tvCalTime);
        }
        // Only a missing label can lead here, since root needs no lookup. For example, without
        // tvCalTask the message names tvCalTask.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
