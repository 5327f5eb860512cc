/*
 * Wires ReorderEdgeActivity's fields to views found in its layout and routes taps on ivBack and
 * ivSave to the activity's onViewClicked. Construction must happen after the activity's content
 * view is set, since every lookup is required and fails when an id is missing. unbind reverses the
 * work by nulling the fields and detaching both click listeners.
 */
package com.lorsaria.calnodex.activities.reorderedge;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.module.view.CustomRecyclerView;
import com.lorsaria.calnodex.R;

/**
 * View binding for {@link ReorderEdgeActivity}.
 */
public class ReorderEdgeActivity_ViewBinding implements Unbinder {
    private ReorderEdgeActivity target;

    private View ivBackView;
    private View ivSaveView;

    @UiThread
    public ReorderEdgeActivity_ViewBinding(ReorderEdgeActivity target) {
        // Uses the window's decor view as the search root, which contains the activity's whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReorderEdgeActivity_ViewBinding(final ReorderEdgeActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);

        // getting ivBack and method for onclick
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        // The view is kept so that unbind can remove its listener, which holds a reference to the
        // activity.
        ivBackView = view;
        // The debouncing listener drops clicks on any debounced view until its posted re-enable
        // runs, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons call the same method with the tapped view, so that method must tell
                // them apart by the view it receives.
                target.onViewClicked(p0);
            }
        });

        target.rvReorderEdges = Utils.findRequiredViewAsType(source, R.id.rvReorderEdges, "field 'rvReorderEdges'", CustomRecyclerView.class);

        //getting ivSave and method for onClick
        view = Utils.findRequiredView(source, R.id.ivSave, "field 'ivSave' and method 'onViewClicked'");
        target.ivSave = Utils.castView(view, R.id.ivSave, "field 'ivSave'", AppCompatImageView.class);
        ivSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReorderEdgeActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.ivBack = null;
        target.rvReorderEdges = null;
        target.ivSave = null;
        target.rlAds = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivSaveView.setOnClickListener(null);
        ivSaveView = null;

    }
}
