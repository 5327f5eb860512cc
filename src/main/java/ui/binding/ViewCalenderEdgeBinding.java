/*
 * Wraps the view_calender_edge layout, a RelativeLayout root holding one CustomRecyclerView, with
 * a single lookup in bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.module.view.CustomRecyclerView;
import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

public final class ViewCalenderEdgeBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as the private root, since bind passes the cast root for both.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    @NonNull
    public final CustomRecyclerView rvCalenderEdge;

    private ViewCalenderEdgeBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rootContainer, @NonNull CustomRecyclerView rvCalenderEdge) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.rvCalenderEdge = rvCalenderEdge;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCalenderEdgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_calender_edge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCalenderEdgeBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root of another type fails with ClassCastException before the
        // child is searched for.
        RelativeLayout rootContainer = (RelativeLayout) rootView;

        int id = R.id.rvCalenderEdge;
        CustomRecyclerView rvCalenderEdge = ViewBindings.findChildViewById(rootView, id);
        // With only one lookup there is no nested chain; a missing rvCalenderEdge alone produces
        // this message.
        if (rvCalenderEdge == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new ViewCalenderEdgeBinding(rootContainer, rootContainer, rvCalenderEdge);
    }
}
