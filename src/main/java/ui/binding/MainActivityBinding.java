/*
 * Gathers the views of the main screen layout into one holder: containers, a guideline, an icon,
 * the ad area, a switch, the toolbar and several labels. Callers use the one-argument inflate for
 * a detached tree, the three-argument one to add the tree to a parent, or bind on an existing
 * tree. Both inflate paths end in bind. bind resolves children in a fixed order, wraps the ad area
 * and toolbar in their own binding classes, and throws with the first missing view's resource
 * name. rlRoot and rootView point to the same object, as do toolbar and tbMain.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

/**
 * The type Main activity binding.
 */
public final class MainActivityBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final Guideline glVertical50;

    @NonNull
    public final AppCompatImageView ivIcon;

    /**
     * Holds a nested binding for the ad area rather than a raw view. bind builds it from the child
     * found under rlAds.
     */
    @NonNull
    public final AdsLayoutBinding rlAds;

    @NonNull
    public final RelativeLayout rlEdge;

    @NonNull
    public final RelativeLayout rlEdgeService;

    @NonNull
    public final RelativeLayout rlEdgeSettings;

    /**
     * Same object as rootView: bind passes the cast top view for both, without a lookup.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final SwitchCompat swOnOff;

    @NonNull
    public final ToolbarBinding tbMain;

    /**
     * A second name for the object in tbMain. The constructor assigns both fields from one
     * argument, so they cannot differ.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final AppCompatTextView tvEdge;

    @NonNull
    public final AppCompatTextView tvCalnoDex;

    @NonNull
    public final AppCompatTextView tvCalnoDexAppName;

    @NonNull
    public final AppCompatTextView tvEdgeSettings;

    private MainActivityBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clMain,
            @NonNull Guideline glVertical50,
            @NonNull AppCompatImageView ivIcon, @NonNull AdsLayoutBinding rlAds,
            @NonNull RelativeLayout rlEdge, @NonNull RelativeLayout rlEdgeService,
            @NonNull RelativeLayout rlEdgeSettings, @NonNull RelativeLayout rlRoot,
            @NonNull SwitchCompat swOnOff, @NonNull ToolbarBinding tbMain,
            @NonNull AppCompatTextView tvEdge, @NonNull AppCompatTextView tvCalnoDex,
            @NonNull AppCompatTextView tvCalnoDexAppName,
            @NonNull AppCompatTextView tvEdgeSettings) {
        this.rootView = rootView;
        this.clMain = clMain;
        this.glVertical50 = glVertical50;
        this.ivIcon = ivIcon;
        this.rlAds = rlAds;
        this.rlEdge = rlEdge;
        this.rlEdgeService = rlEdgeService;
        this.rlEdgeSettings = rlEdgeSettings;
        this.rlRoot = rlRoot;
        this.swOnOff = swOnOff;
        this.tbMain = tbMain;
        this.toolbar = tbMain;
        this.tvEdge = tvEdge;
        this.tvCalnoDex = tvCalnoDex;
        this.tvCalnoDexAppName = tvCalnoDexAppName;
        this.tvEdgeSettings = tvEdgeSettings;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate main activity binding.
     *
     * @param inflater the inflater
     * @return the main activity binding
     */
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the tree is built detached and addView is never reached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate main activity binding.
     *
     * @param inflater  the inflater
     * @param parent    the parent
     * @param setAsRoot the set as root
     * @return the main activity binding
     */
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean setAsRoot) {
        // false keeps the inflater from attaching the tree, and the parent only lends layout
        // parameters. When setAsRoot is true, the addView call below needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (setAsRoot) {
            parent.addView(root);
        }
        return MainActivityBinding.bind(root);
    }

    /**
     * Bind main activity binding.
     *
     * @param rootView the root view
     * @return the main activity binding
     */
    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves the first missing id. For example, if
        // swOnOff is absent, every view before it is already resolved, including the nested ad
        // binding, and the message names swOnOff.
        missingId:
        {
            id = R.id.clMain;
            ConstraintLayout clMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.glVertical_50;
            Guideline glVertical50 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glVertical50 == null) {
                break missingId;
            }

            // The field ivIcon is filled from the resource id iv, so a rename on either side must
            // keep this pairing.
            id = R.id.iv;
            AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.rlAds;
            View rlAds = ViewBindings.findChildViewById(rootView, id);
            if (rlAds == null) {
                break missingId;
            }
            // The ad view is handed to AdsLayoutBinding.bind only after the null check, so that
            // call never receives null from here.
            AdsLayoutBinding binding_rlAds = AdsLayoutBinding.bind(rlAds);

            id = R.id.rlEdge;
            RelativeLayout rlEdge = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlEdge == null) {
                break missingId;
            }

            id = R.id.rlEdgeService;
            RelativeLayout rlEdgeService = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlEdgeService == null) {
                break missingId;
            }

            id = R.id.rlEdgeSettings;
            RelativeLayout rlEdgeSettings = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlEdgeSettings == null) {
                break missingId;
            }

            // The top view itself stands in for rlRoot, so no id check applies to it. A top view
            // that is not a RelativeLayout fails here with ClassCastException.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.swOnOff;
            SwitchCompat swOnOff = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (swOnOff == null) {
                break missingId;
            }

            // This id comes from com.module.R, not the app's R. The toolbar child must therefore
            // carry the id declared in that module's resources.
            id = com.module.R.id.tbMain;
            View tbMain = ViewBindings.findChildViewById(rootView, id);
            if (tbMain == null) {
                break missingId;
            }
            // Builds the nested toolbar binding from the found view. The constructor stores it in
            // both tbMain and toolbar.
            ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

            id = R.id.tvEdge;
            AppCompatTextView tvEdge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEdge == null) {
                break missingId;
            }

            id = R.id.tvCalnoDex;
            AppCompatTextView tvCalnoDex = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCalnoDex == null) {
                break missingId;
            }

            id = R.id.tvCalnoDexAppName;
            AppCompatTextView tvCalnoDexAppName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCalnoDexAppName == null) {
                break missingId;
            }

            id = R.id.tvEdgeSettings;
            AppCompatTextView tvEdgeSettings = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEdgeSettings == null) {
                break missingId;
            }

            // rlRoot is passed twice: once as the root and once for the rlRoot field.
            return new MainActivityBinding(rlRoot, clMain,
                    glVertical50, ivIcon, binding_rlAds, rlEdge, rlEdgeService, rlEdgeSettings,
                    rlRoot, swOnOff, binding_tbMain, tvEdge, tvCalnoDex, tvCalnoDexAppName,
                    tvEdgeSettings);
        }
        // getResourceName turns the id left by the break into a readable name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
