/*
 * Binds the activity_settings screen to typed fields: seven LinearLayout rows, a RelativeLayout
 * ads container and a toolbar wrapped in ToolbarBinding, under a RelativeLayout root. Unlike the
 * bindings that wrap ads in AdsLayoutBinding, this one keeps the ads container as a plain
 * RelativeLayout. inflate creates the tree and delegates to bind. bind checks nine ids in a fixed
 * order and builds the binding only when all nine are found, otherwise it throws for the first
 * missing one.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorsaria.calnodex.R;

public final class SettingsBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * The view with id rlAds is held directly, not through a nested binding.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout adsLayout;

    @androidx.annotation.NonNull
    public final LinearLayout checkUpdateLayout;

    @androidx.annotation.NonNull
    public final LinearLayout consentLayout;

    @androidx.annotation.NonNull
    public final LinearLayout inAppLayout;

    @androidx.annotation.NonNull
    public final LinearLayout licensesLayout;

    @androidx.annotation.NonNull
    public final LinearLayout privacyLayout;

    @androidx.annotation.NonNull
    public final LinearLayout rateAppLayout;

    @androidx.annotation.NonNull
    public final LinearLayout shareAppLayout;

    /**
     * This is built by ToolbarBinding.bind from the view with id tbMain, which comes from
     * com.module.R.
     */
    @androidx.annotation.NonNull
    public final ToolbarBinding toolbar;

    /**
     * Arguments follow bind's lookup order: the seven rows, then the ads container, then the
     * toolbar. Because the seven rows share the LinearLayout type, a reordering mistake would
     * compile and attach listeners to the wrong row.
     */
    private SettingsBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull LinearLayout checkUpdateLayout, @androidx.annotation.NonNull LinearLayout consentLayout, @androidx.annotation.NonNull LinearLayout inAppLayout, @androidx.annotation.NonNull LinearLayout licensesLayout, @androidx.annotation.NonNull LinearLayout privacyLayout, @androidx.annotation.NonNull LinearLayout rateAppLayout, @androidx.annotation.NonNull LinearLayout shareAppLayout, @androidx.annotation.NonNull RelativeLayout adsLayout, @androidx.annotation.NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.checkUpdateLayout = checkUpdateLayout;
        this.consentLayout = consentLayout;
        this.inAppLayout = inAppLayout;
        this.licensesLayout = licensesLayout;
        this.privacyLayout = privacyLayout;
        this.rateAppLayout = rateAppLayout;
        this.shareAppLayout = shareAppLayout;
        this.adsLayout = adsLayout;
        this.toolbar = toolbar;
    }

    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SettingsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Produces a detached tree by passing a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SettingsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the settings root itself. If attachToParent is true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SettingsBinding bind(@androidx.annotation.NonNull View rootView) {
        // id always holds the id being searched for. For example, if llCheckUpdate through
        // llLicenses are found but llPrivacy is not, id equals R.id.llPrivacy when the throw runs.
        int id;
        missingId:
        {
            id = R.id.llCheckUpdate;
            // Each of the nine lookups runs only after the previous one succeeded. The first null
            // exits the labeled block and skips the rest.
            LinearLayout llCheckUpdate = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llCheckUpdate != null) {
                id = R.id.llConsent;
                LinearLayout llConsent = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (llConsent != null) {
                    id = R.id.llInApp;
                    LinearLayout llInApp = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (llInApp != null) {
                        id = R.id.llLicenses;
                        LinearLayout llLicenses = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (llLicenses != null) {
                            id = R.id.llPrivacy;
                            LinearLayout llPrivacy = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (llPrivacy != null) {
                                id = R.id.llRateApp;
                                LinearLayout llRateApp = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (llRateApp != null) {
                                    id = R.id.llShareApp;
                                    LinearLayout llShareApp = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (llShareApp != null) {
                                        id = R.id.rlAds;
                                        // Here the ads view is cast to RelativeLayout, so the
                                        // layout must declare rlAds as that type or a subclass.
                                        RelativeLayout rlAds = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (rlAds != null) {
                                            // Only the toolbar id is taken from com.module.R; all
                                            // the others come from the app's R.
                                            id = com.module.R.id.tbMain;
                                            View tbMain = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (tbMain != null) {
                                                ToolbarBinding binding_toolbar = ToolbarBinding.bind(tbMain);
                                                // Reached only when all nine views were found. The
                                                // root must be a RelativeLayout.
                                                return new SettingsBinding((RelativeLayout) rootView, llCheckUpdate, llConsent, llInApp, llLicenses, llPrivacy, llRateApp, llShareApp, rlAds, binding_toolbar);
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
        // The resource name of the failed id becomes part of the message, identifying which row or
        // container the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
