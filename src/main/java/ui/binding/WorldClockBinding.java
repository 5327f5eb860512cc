/*
 * Gives typed access to the world clock screen layout. It holds a search field with its clear
 * button, two CustomRecyclerView lists, a preview text and two included sub-layouts. inflate
 * builds the tree and passes it to bind, which looks up each view in a fixed order and wraps the
 * ads and toolbar includes in their own bindings. bind either returns the binding or throws,
 * naming the first id with no view. Two field names hold the same search field object.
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

public final class WorldClockBinding implements androidx.viewbinding.ViewBinding {

    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatEditText edtClockSearch;

    /**
     * Same view object as edtClockSearch.
     */
    @NonNull
    public final AppCompatEditText searchEdit;

    @NonNull
    public final AppCompatImageView ivClearSearch;

    /**
     * Nested binding for the included ads layout; all of its container fields point at the view
     * found under rlAds.
     */
    @NonNull
    public final AdsLayoutBinding rlAds;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final CustomRecyclerView rvWorldClock;

    /**
     * Looked up separately from rvWorldClock, so both lists must be in the layout for bind to
     * succeed.
     */
    @NonNull
    public final CustomRecyclerView rvWorldClockEdge;

    /**
     * Nested binding built from the include found under the com.module toolbar id.
     */
    @NonNull
    public final ToolbarBinding tbMain;

    @NonNull
    public final AppCompatTextView tvPreview;

    private WorldClockBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatEditText edtClockSearch,
            @NonNull AppCompatImageView ivClearSearch, @NonNull AdsLayoutBinding rlAds,
            @NonNull RelativeLayout rlSearch, @NonNull CustomRecyclerView rvWorldClock,
            @NonNull CustomRecyclerView rvWorldClockEdge, @NonNull ToolbarBinding tbMain,
            @NonNull AppCompatTextView tvPreview) {
        this.rootView = rootView;
        this.edtClockSearch = edtClockSearch;
        this.searchEdit = edtClockSearch;
        this.ivClearSearch = ivClearSearch;
        this.rlAds = rlAds;
        this.rlSearch = rlSearch;
        this.rvWorldClock = rvWorldClock;
        this.rvWorldClockEdge = rvWorldClockEdge;
        this.tbMain = tbMain;
        this.tvPreview = tvPreview;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorldClockBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, which leaves the root without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorldClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done below, not by the inflater, so bind gets the inflated root. A true
        // flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_world_clock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorldClockBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named.
        int id;
        missingId: {
            id = R.id.edtClockSearch;
            AppCompatEditText edtClockSearch = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtClockSearch == null) {
                break missingId;
            }

            id = R.id.ivClearSearch;
            AppCompatImageView ivClearSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClearSearch == null) {
                break missingId;
            }

            id = R.id.rlAds;
            // Found as a plain View. AdsLayoutBinding.bind casts it to RelativeLayout, so a view
            // of another type throws ClassCastException there.
            View rlAds = ViewBindings.findChildViewById(rootView, id);
            if (rlAds == null) {
                break missingId;
            }
            AdsLayoutBinding binding_rlAds = AdsLayoutBinding.bind(rlAds);

            id = R.id.rlSearch;
            RelativeLayout rlSearch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rvWorldClock;
            CustomRecyclerView rvWorldClock = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvWorldClock == null) {
                break missingId;
            }

            id = R.id.rvWorldClockEdge;
            CustomRecyclerView rvWorldClockEdge = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvWorldClockEdge == null) {
                break missingId;
            }

            // This id comes from the com.module R class, so the included toolbar must carry that
            // module's id rather than one from this package's R.
            id = com.module.R.id.tbMain;
            View tbMain = ViewBindings.findChildViewById(rootView, id);
            if (tbMain == null) {
                break missingId;
            }
            // The nested bind runs before tvPreview is looked up, so anything it throws comes
            // ahead of a missing tvPreview.
            ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

            id = R.id.tvPreview;
            AppCompatTextView tvPreview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPreview == null) {
                break missingId;
            }

            // Reached after all eight lookups succeed; the root itself must be a RelativeLayout or
            // this cast throws ClassCastException.
            return new WorldClockBinding((RelativeLayout) rootView, edtClockSearch, ivClearSearch,
                    binding_rlAds, rlSearch, rvWorldClock, rvWorldClockEdge, binding_tbMain,
                    tvPreview);
        }
        // For example, if rlSearch is absent, id was last set to rlSearch, so that name is
        // reported and the later lists and toolbar are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
