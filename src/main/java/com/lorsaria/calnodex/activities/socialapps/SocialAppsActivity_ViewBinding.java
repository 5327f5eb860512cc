/*
 * Binds SocialAppsActivity's views to its fields and wires up click handling, following
 * ButterKnife's Unbinder contract. The constructor finds each required view under the given root
 * and casts it to the field's type. For the toolbar title, the back icon and the toolbar, it also
 * routes taps through a debouncing listener to target.onViewClicked. unbind reverses this by
 * nulling the fields and detaching the listeners, and it may run only once.
 */
package com.lorsaria.calnodex.activities.socialapps;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.module.view.CustomRecyclerView;
import com.lorsaria.calnodex.R;

public class SocialAppsActivity_ViewBinding implements Unbinder {
    private SocialAppsActivity target;

    private View tvToolbarTitleView;
    private View ivBackView;
    private View tbMainView;

    @UiThread
    public SocialAppsActivity_ViewBinding(SocialAppsActivity target) {
        // With no root given, the activity's window decor view is searched, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SocialAppsActivity_ViewBinding(final SocialAppsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view has this id; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle' and method 'onViewClicked'");
        target.tvToolbarTitle = Utils.castView(view, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
        // The raw view is kept so unbind can still clear its listener after the typed field is
        // nulled.
        tvToolbarTitleView = view;
        // A debouncing listener ignores repeated clicks that arrive in quick succession, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tbMain, "field 'tbMain' and method 'onViewClicked'");
        target.tbMain = Utils.castView(view, R.id.tbMain, "field 'tbMain'", Toolbar.class);
        tbMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These three views get fields only and no click handler, so unbind only has to null them.
        target.rvSocialApplication = Utils.findRequiredViewAsType(source, R.id.rvSocialApplication, "field 'rvSocialApplication'", CustomRecyclerView.class);
        target.rvSocialApplicationEdge = Utils.findRequiredViewAsType(source, R.id.rvSocialApplicationEdge, "field 'rvSocialApplicationEdge'", CustomRecyclerView.class);
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SocialAppsActivity target = this.target;
        // A second unbind fails here rather than touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind take the exception path above.
        this.target = null;

        target.tvToolbarTitle = null;
        target.ivBack = null;
        target.tbMain = null;
        target.rvSocialApplication = null;
        target.rvSocialApplicationEdge = null;
        target.rlAds = null;

        // Removing the listeners drops their captured reference to the activity, so the views no
        // longer reach it.
        tvToolbarTitleView.setOnClickListener(null);
        tvToolbarTitleView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tbMainView.setOnClickListener(null);
        tbMainView = null;
    }
}
