/*
 * Gives typed access to the add-link screen layout, including two included sub-layouts that are
 * wrapped in their own bindings. bind looks up each required view in a fixed order. For each
 * included layout it finds the include's root by id and passes it to the nested binding's bind.
 * Several public fields are second names for the same view or binding, all filled from one
 * constructor argument.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.common.module.view.CustomRecyclerView;
import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

public final class AddLinkBinding implements androidx.viewbinding.ViewBinding {

    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatEditText edtUrl;

    /**
     * Holds the same view object as edtUrl, so text or listeners set through either name act on
     * one EditText.
     */
    @NonNull
    public final AppCompatEditText urlEdit;

    @NonNull
    public final AppCompatEditText edtWebLinkTitle;

    /**
     * Same view object as edtWebLinkTitle.
     */
    @NonNull
    public final AppCompatEditText titleEdit;

    /**
     * Binding for the included ads layout, built by AdsLayoutBinding.bind from the view found
     * under the rlAds id.
     */
    @NonNull
    public final AdsLayoutBinding rlAds;

    @NonNull
    public final CustomRecyclerView rvAddLink;

    @NonNull
    public final ToolbarBinding tbMain;

    /**
     * Same ToolbarBinding instance as tbMain.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final AppCompatTextView tvWebTitle;

    private AddLinkBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatEditText edtUrl,
            @NonNull AppCompatEditText edtWebLinkTitle, @NonNull AdsLayoutBinding rlAds,
            @NonNull CustomRecyclerView rvAddLink, @NonNull ToolbarBinding tbMain,
            @NonNull AppCompatTextView tvWebTitle) {
        this.rootView = rootView;
        this.edtUrl = edtUrl;
        this.urlEdit = edtUrl;
        this.edtWebLinkTitle = edtWebLinkTitle;
        this.titleEdit = edtWebLinkTitle;
        this.rlAds = rlAds;
        this.rvAddLink = rvAddLink;
        this.tbMain = tbMain;
        this.toolbar = tbMain;
        this.tvWebTitle = tvWebTitle;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated without attaching and then added by hand, so bind works on the
        // inflated root. A true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_add_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddLinkBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named.
        int id;
        missingId: {
            id = R.id.edtUrl;
            AppCompatEditText edtUrl = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtUrl == null) {
                break missingId;
            }

            id = R.id.edtWebLinkTitle;
            AppCompatEditText edtWebLinkTitle = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtWebLinkTitle == null) {
                break missingId;
            }

            id = R.id.rlAds;
            // Looked up as a plain View because only the nested binding needs its type;
            // AdsLayoutBinding.bind then casts it to RelativeLayout.
            View rlAds = ViewBindings.findChildViewById(rootView, id);
            if (rlAds == null) {
                break missingId;
            }
            AdsLayoutBinding binding_rlAds = AdsLayoutBinding.bind(rlAds);

            id = R.id.rvAddLink;
            CustomRecyclerView rvAddLink = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvAddLink == null) {
                break missingId;
            }

            // This id is taken from the com.module R class, not from this package's R, so the
            // included view must carry that module's id.
            id = com.module.R.id.tbMain;
            View tbMain = ViewBindings.findChildViewById(rootView, id);
            if (tbMain == null) {
                break missingId;
            }
            // The nested bind runs as soon as the include is found, before the later lookups, so
            // any exception it throws comes ahead of a missing tvWebTitle.
            ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

            id = R.id.tvWebTitle;
            AppCompatTextView tvWebTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWebTitle == null) {
                break missingId;
            }

            return new AddLinkBinding((RelativeLayout) rootView, edtUrl, edtWebLinkTitle,
                    binding_rlAds, rvAddLink, binding_tbMain, tvWebTitle);
        }
        // id holds the last value assigned, so the message names the first missing view in lookup
        // order. That includes the com.module toolbar id when that include is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
