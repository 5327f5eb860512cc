/*
 * Connects DisplayEdgeActivity's layout views to its fields with ButterKnife lookups, routes taps
 * on the back icon to the activity's onViewClicked, and undoes all of it in unbind. The
 * one-argument constructor searches the activity's window, and the two-argument one searches any
 * root view it is given. Each lookup throws if the id is absent or the view has a different type,
 * so the layout must contain all five ids. unbind is valid only once, after construction.
 */
package com.lorsaria.calnodex.activities.displatedge;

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

public class DisplayEdgeActivity_ViewBinding implements Unbinder {
    private DisplayEdgeActivity target;

    private View ivBackView;

    @UiThread
    public DisplayEdgeActivity_ViewBinding(DisplayEdgeActivity target) {
        // The decor view is the window's top view, so every view the activity's layout placed in
        // the window is reachable from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DisplayEdgeActivity_ViewBinding(final DisplayEdgeActivity target, View source) {
        this.target = target;

        View view;
        target.rvEdges = Utils.findRequiredViewAsType(source, R.id.rvEdges, "field 'rvEdges'", CustomRecyclerView.class);
        target.glHorizontal75 = Utils.findRequiredViewAsType(source, R.id.gl_horizontal_75, "field 'glHorizontal75'", Guideline.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
        // The back icon is fetched as a plain View and then cast, and the untyped reference is
        // kept in ivBackView so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        ivBackView = view;
        // ButterKnife's debouncing listener ignores further taps until the main thread has handled
        // the first, so a fast double tap calls onViewClicked once.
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
        DisplayEdgeActivity target = this.target;
        // target is nulled straight after this check, so a second unbind throws instead of
        // clearing fields of an activity already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvEdges = null;
        target.glHorizontal75 = null;
        target.tvToolbarTitle = null;
        target.ivBack = null;
        target.rlAds = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the back
        // icon no longer keeps it alive.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
