/*
 * Wraps the edge_floating_layout tree: an EdgeViewPager, a Guideline, five image views, a
 * navigation LinearLayoutCompat, an inner RelativeLayout and a title text view under a
 * RelativeLayout root. inflate builds the tree using the given parent for layout params, attaches
 * it if asked, and hands the root to bind. bind checks ten children by id in a fixed order and, if
 * all exist, stores them together with the root. rootContainer and the private root end up as one
 * object. inflate here always takes a parent and an attach flag.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;

import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.viewpagger.EdgeViewPager;

import androidx.viewbinding.ViewBindings;

public final class EdgeFloatingLayoutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EdgeViewPager edgeViewPager;

    /**
     * The Guideline is looked up and required like every other child, so removing it from the
     * layout makes bind throw.
     */
    @NonNull
    public final Guideline glHorizontal85;

    @NonNull
    public final AppCompatImageView ivClearAllNotification;

    @NonNull
    public final AppCompatImageView ivEdgeEdit;

    @NonNull
    public final AppCompatImageView ivEdgeOverlaySettings;

    @NonNull
    public final AppCompatImageView ivSwipeLeft;

    @NonNull
    public final AppCompatImageView ivSwipeRight;

    @NonNull
    public final LinearLayoutCompat llNavigationManage;

    /**
     * Found by id below the root, so it is a different RelativeLayout from rootContainer.
     */
    @NonNull
    public final RelativeLayout rlEdgeFloating;

    /**
     * Not looked up by id; bind sets it to the root view itself, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    @NonNull
    public final AppCompatTextView tvPageTitle;

    private EdgeFloatingLayoutBinding(@NonNull RelativeLayout rootView, @NonNull EdgeViewPager edgeViewPager,
            @NonNull Guideline glHorizontal85, @NonNull AppCompatImageView ivClearAllNotification,
            @NonNull AppCompatImageView ivEdgeEdit, @NonNull AppCompatImageView ivEdgeOverlaySettings,
            @NonNull AppCompatImageView ivSwipeLeft, @NonNull AppCompatImageView ivSwipeRight,
            @NonNull LinearLayoutCompat llNavigationManage, @NonNull RelativeLayout rlEdgeFloating,
            @NonNull RelativeLayout rootContainer, @NonNull AppCompatTextView tvPageTitle) {
        this.rootView = rootView;
        this.edgeViewPager = edgeViewPager;
        this.glHorizontal85 = glHorizontal85;
        this.ivClearAllNotification = ivClearAllNotification;
        this.ivEdgeEdit = ivEdgeEdit;
        this.ivEdgeOverlaySettings = ivEdgeOverlaySettings;
        this.ivSwipeLeft = ivSwipeLeft;
        this.ivSwipeRight = ivSwipeRight;
        this.llNavigationManage = llNavigationManage;
        this.rlEdgeFloating = rlEdgeFloating;
        this.rootContainer = rootContainer;
        this.tvPageTitle = tvPageTitle;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EdgeFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater derive the root's layout params; attaching is done below
        // only when asked. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.edge_floating_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EdgeFloatingLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so that the throw after the block reports the first
        // child that was not found.
        int id;
        missingId: {
            id = R.id.edgeViewPager;
            EdgeViewPager edgeViewPager = ViewBindings.findChildViewById(rootView, id);
            if (edgeViewPager != null) {
                id = R.id.glHorizontal85;
                Guideline glHorizontal85 = ViewBindings.findChildViewById(rootView, id);
                if (glHorizontal85 != null) {
                    id = R.id.ivClearAllNotification;
                    AppCompatImageView ivClearAllNotification = ViewBindings.findChildViewById(rootView, id);
                    if (ivClearAllNotification != null) {
                        id = R.id.ivEdgeEdit;
                        AppCompatImageView ivEdgeEdit = ViewBindings.findChildViewById(rootView, id);
                        if (ivEdgeEdit != null) {
                            id = R.id.ivEdgeOverlaySettings;
                            AppCompatImageView ivEdgeOverlaySettings = ViewBindings.findChildViewById(rootView, id);
                            if (ivEdgeOverlaySettings != null) {
                                id = R.id.ivSwipeLeft;
                                AppCompatImageView ivSwipeLeft = ViewBindings.findChildViewById(rootView, id);
                                if (ivSwipeLeft != null) {
                                    id = R.id.ivSwipeRight;
                                    AppCompatImageView ivSwipeRight = ViewBindings.findChildViewById(rootView, id);
                                    if (ivSwipeRight != null) {
                                        id = R.id.llNavigationManage;
                                        LinearLayoutCompat llNavigationManage = ViewBindings.findChildViewById(rootView, id);
                                        if (llNavigationManage != null) {
                                            id = R.id.rlEdgeFloating;
                                            RelativeLayout rlEdgeFloating = ViewBindings.findChildViewById(rootView, id);
                                            if (rlEdgeFloating != null) {
                                                // The root is cast here, between the rlEdgeFloating
                                                // and tvPageTitle lookups. A root that is not a
                                                // RelativeLayout therefore throws ClassCastException
                                                // at this point, before tvPageTitle is checked.
                                                RelativeLayout rootContainer = (RelativeLayout) rootView;
                                                id = R.id.tvPageTitle;
                                                AppCompatTextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
                                                if (tvPageTitle != null) {
                                                    // Reached only after all ten lookups succeed.
                                                    // rootView goes in twice: once as the private root
                                                    // and once, through rootContainer, as a public
                                                    // field.
                                                    return new EdgeFloatingLayoutBinding((RelativeLayout) rootView, edgeViewPager, glHorizontal85, ivClearAllNotification, ivEdgeEdit, ivEdgeOverlaySettings, ivSwipeLeft, ivSwipeRight, llNavigationManage, rlEdgeFloating, rootContainer, tvPageTitle);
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
        // For example, if ivSwipeRight is missing, the first six checks pass, id stays at
        // R.id.ivSwipeRight, and that resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
