/*
 * Wraps the activity_contacts_edge layout so callers reach its views through typed final fields
 * instead of repeated lookups. Callers either inflate the layout, which hands the new root to
 * bind, or call bind on a root that is already inflated. bind finds each required child by id in a
 * fixed order and builds the object only when every one is present. The ad area and the toolbar
 * are wrapped in their own binding types rather than kept as raw views. Once built, every field is
 * fixed and points into the one view tree returned by getRoot.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.common.module.view.CustomRecyclerView;
import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityContactsEdgeBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the bound tree. bind casts the supplied view to RelativeLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatEditText edtContactSearch;

    @NonNull
    public final View incEmptyView;

    @NonNull
    public final AppCompatImageView ivClearSearch;

    /**
     * Holds a nested binding built from the view with id rlAds, not that view itself.
     */
    @NonNull
    public final AdsLayoutBinding rlAds;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final CustomRecyclerView rvPeopleEdge;

    @NonNull
    public final CustomRecyclerView rvPeopleFragment;

    /**
     * Built from the view whose id comes from com.module.R rather than this app's R class.
     */
    @NonNull
    public final ToolbarBinding tbMain;

    /**
     * Same object as tbMain, because the constructor stores the one ToolbarBinding in both fields,
     * so either name reaches the same toolbar views.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final AppCompatTextView tvInfo;

    @NonNull
    public final AppCompatTextView tvPreview;

    private ActivityContactsEdgeBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatEditText edtContactSearch, @NonNull View incEmptyView,
            @NonNull AppCompatImageView ivClearSearch, @NonNull AdsLayoutBinding rlAds,
            @NonNull RelativeLayout rlSearch, @NonNull CustomRecyclerView rvPeopleEdge,
            @NonNull CustomRecyclerView rvPeopleFragment, @NonNull ToolbarBinding tbMain,
            @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvPreview) {
        this.rootView = rootView;
        this.edtContactSearch = edtContactSearch;
        this.incEmptyView = incEmptyView;
        this.ivClearSearch = ivClearSearch;
        this.rlAds = rlAds;
        this.rlSearch = rlSearch;
        this.rvPeopleEdge = rvPeopleEdge;
        this.rvPeopleFragment = rvPeopleFragment;
        this.tbMain = tbMain;
        this.toolbarBinding = tbMain;
        this.tvInfo = tvInfo;
        this.tvPreview = tvPreview;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactsEdgeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params generated
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactsEdgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is done by hand just below. A true attachToParent needs a non-null parent,
        // because parent.addView is then called on it.
        View root = inflater.inflate(R.layout.activity_contacts_edge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactsEdgeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. When any check fails, control falls out of the
        // nested ifs to the throw, which reports this id, so the message names the first missing
        // view in check order.
        int id;
        missingId: {
            id = R.id.edtContactSearch;
            AppCompatEditText edtContactSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtContactSearch != null) {
                id = R.id.incEmptyView;
                View incEmptyView = ViewBindings.findChildViewById(rootView, id);
                if (incEmptyView != null) {
                    id = R.id.ivClearSearch;
                    AppCompatImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
                    if (ivClearSearch != null) {
                        id = R.id.rlAds;
                        View rlAds = ViewBindings.findChildViewById(rootView, id);
                        if (rlAds != null) {
                            // The nested binding is made as soon as rlAds is found, before
                            // rlSearch and the later views are looked up, so any exception from it
                            // ends bind early.
                            AdsLayoutBinding rlAdsBinding = AdsLayoutBinding.bind(rlAds);
                            id = R.id.rlSearch;
                            RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
                            if (rlSearch != null) {
                                id = R.id.rvPeopleEdge;
                                CustomRecyclerView rvPeopleEdge = ViewBindings.findChildViewById(rootView, id);
                                if (rvPeopleEdge != null) {
                                    id = R.id.rvPeopleFragment;
                                    CustomRecyclerView rvPeopleFragment = ViewBindings.findChildViewById(rootView, id);
                                    if (rvPeopleFragment != null) {
                                        id = com.module.R.id.tbMain;
                                        View tbMain = ViewBindings.findChildViewById(rootView, id);
                                        if (tbMain != null) {
                                            ToolbarBinding tbMainBinding = ToolbarBinding.bind(tbMain);
                                            id = R.id.tvInfo;
                                            AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
                                            if (tvInfo != null) {
                                                id = R.id.tvPreview;
                                                AppCompatTextView tvPreview = ViewBindings.findChildViewById(rootView, id);
                                                if (tvPreview != null) {
                                                    // Reached only when all ten lookups succeeded. The
                                                    // cast throws ClassCastException if rootView is not
                                                    // a RelativeLayout.
                                                    return new ActivityContactsEdgeBinding((RelativeLayout) rootView, edtContactSearch, incEmptyView, ivClearSearch, rlAdsBinding, rlSearch, rvPeopleEdge, rvPeopleFragment, tbMainBinding, tvInfo, tvPreview);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if rvPeopleFragment is absent, id was last set to R.id.rvPeopleFragment, so
        // that resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
