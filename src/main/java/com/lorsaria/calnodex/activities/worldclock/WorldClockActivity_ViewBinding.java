/*
 * Binds the views of WorldClockActivity's layout into the activity's fields and sends back-icon
 * clicks to its onViewClicked, in the ButterKnife style. unbind clears every bound field and the
 * click listener, and it may run only once per binding.
 */
package com.lorsaria.calnodex.activities.worldclock;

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

public class WorldClockActivity_ViewBinding implements Unbinder {
    private WorldClockActivity target;

    private View ivBackView;

    @UiThread
    public WorldClockActivity_ViewBinding(WorldClockActivity target) {
        // The window's decor view is used as the root, so every id is searched across the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorldClockActivity_ViewBinding(final WorldClockActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, so a
        // layout change fails when the binding is built, not later.
        target.rvWorldClock = Utils.findRequiredViewAsType(source, R.id.rvWorldClock, "field 'rvWorldClock'", CustomRecyclerView.class);
        target.rvWorldClockEdge = Utils.findRequiredViewAsType(source, R.id.rvWorldClockEdge, "field 'rvWorldClockEdge'", CustomRecyclerView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
        View view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        // The raw view is kept so that unbind can detach the listener after the activity's field
        // is nulled.
        ivBackView = view;
        // A debouncing listener ignores repeated taps that arrive before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tbMain = Utils.findRequiredViewAsType(source, R.id.tbMain, "field 'tbMain'", Toolbar.class);
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorldClockActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvWorldClock = null;
        target.rvWorldClockEdge = null;
        target.tvToolbarTitle = null;
        target.ivBack = null;
        target.tbMain = null;
        target.rlAds = null;

        // Removing the listener stops the back icon from keeping the activity reachable after
        // unbinding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
