/*
 * Binds the activity_notification_edge screen: a RelativeLayout root with an ads container, a
 * CustomRecyclerView and a toolbar. The ads container and toolbar are wrapped in their own
 * AdsLayoutBinding and ToolbarBinding. inflate creates the tree and hands it to bind, which finds
 * each part by id and throws for the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.common.module.view.CustomRecyclerView;
import com.lorsaria.calnodex.R;

public final class NotificationEdgeBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final AdsLayoutBinding ads;

    @androidx.annotation.NonNull
    public final CustomRecyclerView installedApps;

    @androidx.annotation.NonNull
    public final ToolbarBinding toolbar;

    private NotificationEdgeBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull AdsLayoutBinding ads, @androidx.annotation.NonNull CustomRecyclerView installedApps, @androidx.annotation.NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.ads = ads;
        this.installedApps = installedApps;
        this.toolbar = toolbar;
    }

    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static NotificationEdgeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // This variant creates a detached tree with no parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static NotificationEdgeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so bind always gets the inflated root. Attaching
        // happens below only on request, and that path requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_notification_edge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static NotificationEdgeBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rlAds;
            View rlAds = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlAds != null) {
                // The found ads view is passed to AdsLayoutBinding.bind before the remaining
                // lookups run.
                AdsLayoutBinding binding_ads = AdsLayoutBinding.bind(rlAds);
                id = R.id.rvInstalledApps;
                CustomRecyclerView installedApps = (CustomRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                // A missing recycler view breaks straight out of the labeled block, with id still
                // naming rvInstalledApps.
                if (installedApps == null) {
                    break missingId;
                }
                // The toolbar id comes from com.module.R, not the app's R class, so it is resolved
                // from that module's resources.
                id = com.module.R.id.tbMain;
                View tbMain = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tbMain != null) {
                    ToolbarBinding binding_toolbar = ToolbarBinding.bind(tbMain);
                    return new NotificationEdgeBinding((RelativeLayout) rootView, binding_ads, installedApps, binding_toolbar);
                }
            }
        }
        // Any lookup that fails lands here, and the id's resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
