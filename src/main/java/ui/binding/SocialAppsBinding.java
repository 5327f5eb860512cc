/*
 * Binds the activity_social_apps screen: a RelativeLayout root with an ads container, two
 * CustomRecyclerView lists, a toolbar and a preview text. Ads and toolbar are wrapped in
 * AdsLayoutBinding and ToolbarBinding. inflate builds the tree and passes it to bind. bind
 * resolves the five children in a fixed order and throws a NullPointerException naming the first
 * one not found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.common.module.view.CustomRecyclerView;
import com.lorsaria.calnodex.R;

public final class SocialAppsBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final AdsLayoutBinding ads;

    @androidx.annotation.NonNull
    public final AppCompatTextView preview;

    /**
     * Holds the view with id rvSocialApplicationEdge. socialApplicationList holds
     * rvSocialApplication.
     */
    @androidx.annotation.NonNull
    public final CustomRecyclerView socialApplicationEdgeList;

    @androidx.annotation.NonNull
    public final CustomRecyclerView socialApplicationList;

    @androidx.annotation.NonNull
    public final ToolbarBinding toolbar;

    /**
     * The two list parameters have the same type and come in lookup order: rvSocialApplication
     * first, then rvSocialApplicationEdge. Swapping them would compile but exchange the lists.
     */
    private SocialAppsBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull AdsLayoutBinding ads, @androidx.annotation.NonNull CustomRecyclerView socialApplicationList, @androidx.annotation.NonNull CustomRecyclerView socialApplicationEdgeList, @androidx.annotation.NonNull ToolbarBinding toolbar, @androidx.annotation.NonNull AppCompatTextView preview) {
        this.rootView = rootView;
        this.ads = ads;
        this.socialApplicationList = socialApplicationList;
        this.socialApplicationEdgeList = socialApplicationEdgeList;
        this.toolbar = toolbar;
        this.preview = preview;
    }

    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SocialAppsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SocialAppsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the activity root for bind. The optional manual
        // addView below requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_social_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SocialAppsBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rlAds;
            View rlAds = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlAds != null) {
                // The ads view is wrapped before the lists are checked, so the ads binding is
                // already built if a later lookup fails.
                AdsLayoutBinding binding_ads = AdsLayoutBinding.bind(rlAds);
                id = R.id.rvSocialApplication;
                CustomRecyclerView rvSocialApplication = (CustomRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                // Each missing list breaks out at once, leaving id set to that list's id for the
                // message.
                if (rvSocialApplication == null) {
                    break missingId;
                }
                id = R.id.rvSocialApplicationEdge;
                CustomRecyclerView rvSocialApplicationEdge = (CustomRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (rvSocialApplicationEdge == null) {
                    break missingId;
                }
                // The toolbar id belongs to com.module.R. The preview id that follows comes from
                // the app's R again.
                id = com.module.R.id.tbMain;
                View tbMain = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tbMain != null) {
                    ToolbarBinding binding_toolbar = ToolbarBinding.bind(tbMain);
                    id = R.id.tvPreview;
                    AppCompatTextView tvPreview = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (tvPreview != null) {
                        // All five lookups succeeded. The root must be a RelativeLayout for the
                        // cast.
                        return new SocialAppsBinding((RelativeLayout) rootView, binding_ads, rvSocialApplication, rvSocialApplicationEdge, binding_toolbar, tvPreview);
                    }
                }
            }
        }
        // id holds the failed lookup's id, so the error names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
