/*
 * Gives typed access to the layout for one world clock row. It has a ConstraintLayout root, two
 * TextClock views, a text view and a remove button. inflate builds the row and hands it to bind.
 * bind first casts the root, then looks up the other views by id in a fixed order. It either
 * returns a binding or throws, naming the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

public final class WorldClockItemBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * The root itself, not a looked-up child; container and getRoot return the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView ivRemoveWorldClockItem;

    @NonNull
    public final LinearLayout llMains;

    @NonNull
    public final TextClock tcCurrentDayZone;

    @NonNull
    public final TextClock tcCurrentTimeZone;

    @NonNull
    public final AppCompatTextView tvTimezone;

    private WorldClockItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull AppCompatImageView ivRemoveWorldClockItem, @NonNull LinearLayout llMains,
            @NonNull TextClock tcCurrentDayZone, @NonNull TextClock tcCurrentTimeZone,
            @NonNull AppCompatTextView tvTimezone) {
        this.rootView = rootView;
        this.container = container;
        this.ivRemoveWorldClockItem = ivRemoveWorldClockItem;
        this.llMains = llMains;
        this.tcCurrentDayZone = tcCurrentDayZone;
        this.tcCurrentTimeZone = tcCurrentTimeZone;
        this.tvTimezone = tvTimezone;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorldClockItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. A true flag adds the root by hand, which needs a non-null
        // parent or throws NullPointerException.
        View root = inflater.inflate(R.layout.item_worldclock_edge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorldClockItemBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when every child is missing.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // Each id is recorded before its lookup so a missing view can be named.
        int id;
        missingId: {
            id = R.id.ivRemoveWorldClockItem;
            // If a view has this id but another type, the cast throws ClassCastException here
            // rather than reaching the missing-view path.
            AppCompatImageView ivRemoveWorldClockItem = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRemoveWorldClockItem == null) {
                break missingId;
            }

            id = R.id.llMains;
            LinearLayout llMains = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMains == null) {
                break missingId;
            }

            id = R.id.tcCurrentDayZone;
            TextClock tcCurrentDayZone = (TextClock) ViewBindings.findChildViewById(rootView, id);
            if (tcCurrentDayZone == null) {
                break missingId;
            }

            id = R.id.tcCurrentTimeZone;
            TextClock tcCurrentTimeZone = (TextClock) ViewBindings.findChildViewById(rootView, id);
            if (tcCurrentTimeZone == null) {
                break missingId;
            }

            id = R.id.tvTimezone;
            AppCompatTextView tvTimezone = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTimezone == null) {
                break missingId;
            }

            // All five children were found; the root is passed twice, once as the root and once as
            // container.
            return new WorldClockItemBinding((ConstraintLayout) rootView, container,
                    ivRemoveWorldClockItem, llMains, tcCurrentDayZone, tcCurrentTimeZone, tvTimezone);
        }
        // id holds the id of the lookup that failed. With ivRemoveWorldClockItem and llMains
        // present but tcCurrentDayZone absent, the message names tcCurrentDayZone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
