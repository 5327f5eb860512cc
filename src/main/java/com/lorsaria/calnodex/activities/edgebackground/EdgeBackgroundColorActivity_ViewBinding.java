/*
 * Connects EdgeBackgroundColorActivity's layout views to its fields with ButterKnife lookups,
 * routes back-icon taps to the activity's onViewClicked, and undoes it all in unbind. The
 * one-argument constructor searches the whole window, and the other searches the root view it is
 * given. Each lookup throws if an id is absent or has a different view type, so the layout needs
 * all five ids, rvEdgesBgColor included. unbind may run once.
 */
package com.lorsaria.calnodex.activities.edgebackground;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.module.view.CustomRecyclerView;
import com.lorsaria.calnodex.R;

public class EdgeBackgroundColorActivity_ViewBinding implements Unbinder {
    private EdgeBackgroundColorActivity target;

    private View ivBackView;

    @UiThread
    public EdgeBackgroundColorActivity_ViewBinding(EdgeBackgroundColorActivity target) {
        // The decor view is the window's top view, so it contains every view of the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EdgeBackgroundColorActivity_ViewBinding(final EdgeBackgroundColorActivity target, View source) {
        this.target = target;

        View view;
        target.glHorizontal75 = Utils.findRequiredViewAsType(source, R.id.gl_horizontal_75, "field 'glHorizontal75'", Guideline.class);
        target.rvEdgesBgColor = Utils.findRequiredViewAsType(source, R.id.rvEdgesBgColor, "field 'rvEdgesBgColor'", CustomRecyclerView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
        // The untyped back view is kept in ivBackView so unbind can remove its listener after the
        // typed field is nulled.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        ivBackView = view;
        // The debouncing listener ignores further taps until the main thread has handled the
        // first, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EdgeBackgroundColorActivity target = this.target;
        // A second unbind throws here, because target is set to null directly below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.glHorizontal75 = null;
        target.rvEdgesBgColor = null;
        target.tvToolbarTitle = null;
        target.ivBack = null;
        target.rlAds = null;

        // Detaching the listener drops its hold on the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
