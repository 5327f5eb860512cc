/*
 * Binds the activity_reorder_edge screen, a RelativeLayout holding an ads container, a
 * CustomRecyclerView list, a toolbar and a description text. Ads and toolbar are wrapped in
 * AdsLayoutBinding and ToolbarBinding. inflate creates the tree. bind looks up the four children
 * in order, returns the binding when all are present, and otherwise throws a NullPointerException
 * naming the missing view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.common.module.view.CustomRecyclerView;
import com.lorsaria.calnodex.R;

public final class ReorderEdgesBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final AdsLayoutBinding ads;

    @androidx.annotation.NonNull
    public final AppCompatTextView description;

    @androidx.annotation.NonNull
    public final CustomRecyclerView reorderEdgesList;

    @androidx.annotation.NonNull
    public final ToolbarBinding toolbar;

    /**
     * The parameters follow lookup order (ads, list, toolbar, description), which differs from the
     * alphabetical field order.
     */
    private ReorderEdgesBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull AdsLayoutBinding ads, @androidx.annotation.NonNull CustomRecyclerView reorderEdgesList, @androidx.annotation.NonNull ToolbarBinding toolbar, @androidx.annotation.NonNull AppCompatTextView description) {
        this.rootView = rootView;
        this.ads = ads;
        this.reorderEdgesList = reorderEdgesList;
        this.toolbar = toolbar;
        this.description = description;
    }

    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ReorderEdgesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // The single-argument form inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ReorderEdgesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the new root. A true attachToParent is then
        // handled by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_reorder_edge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ReorderEdgesBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rlAds;
            View rlAds = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlAds != null) {
                AdsLayoutBinding binding_ads = AdsLayoutBinding.bind(rlAds);
                id = R.id.rvReorderEdges;
                CustomRecyclerView reorderEdgesList = (CustomRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                // If the list is missing, control breaks out with id equal to R.id.rvReorderEdges.
                // A nested if would lead to the same throw.
                if (reorderEdgesList == null) {
                    break missingId;
                }
                // Both tbMain and tvDesc are taken from com.module.R, while the ads and list ids
                // come from the app's R.
                id = com.module.R.id.tbMain;
                View tbMain = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tbMain != null) {
                    ToolbarBinding binding_toolbar = ToolbarBinding.bind(tbMain);
                    id = com.module.R.id.tvDesc;
                    AppCompatTextView tvDesc = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (tvDesc != null) {
                        // All four children were found. The root must be a RelativeLayout for this
                        // cast.
                        return new ReorderEdgesBinding((RelativeLayout) rootView, binding_ads, reorderEdgesList, binding_toolbar, tvDesc);
                    }
                }
            }
        }
        // id here is whichever lookup returned null last, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
