/*
 * Wires views from an AlarmEdgeActivity's layout into that activity's fields and sends clicks on
 * the toolbar title, the back icon and the toolbar to the activity's onViewClicked. The
 * constructor finds each view by id under the given source view, casts it to the field's type and
 * stores it. The three clickable views are also kept in this object so that unbind can later
 * remove their listeners. unbind may run only once, because it clears target before anything else.
 */
package com.lorsaria.calnodex.activities.alarm;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.module.view.CustomRecyclerView;
import com.lorsaria.calnodex.R;

public class AlarmEdgeActivity_ViewBinding implements Unbinder {
    private AlarmEdgeActivity target;

    private View tvToolbarTitleView;
    private View ivBackView;
    private View tbMainView;

    @UiThread
    public AlarmEdgeActivity_ViewBinding(AlarmEdgeActivity target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set or no id can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlarmEdgeActivity_ViewBinding(final AlarmEdgeActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method for the exception that is thrown when
        // the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle' and method 'onViewClicked'");
        target.tvToolbarTitle = Utils.castView(view, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
        tvToolbarTitleView = view;
        // All three listeners call the same onViewClicked, so the activity must tell the views
        // apart by the view it is passed. The debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tbMain, "field 'tbMain' and method 'onViewClicked'");
        target.tbMain = Utils.castView(view, R.id.tbMain, "field 'tbMain'", Toolbar.class);
        tbMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views get no listeners, so unbind only clears their fields.
        target.rvAlarmEdge = Utils.findRequiredViewAsType(source, R.id.rvAlarmEdge, "field 'rvAlarmEdge'", CustomRecyclerView.class);
        target.tpTimePicker = Utils.findRequiredViewAsType(source, R.id.tpTimePicker, "field 'tpTimePicker'", TimePicker.class);
        target.btnAlarm = Utils.findRequiredViewAsType(source, R.id.btnAlarm, "field 'btnAlarm'", AppCompatButton.class);
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlarmEdgeActivity target = this.target;
        // A second unbind call fails here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that any later call fails fast.
        this.target = null;

        target.tvToolbarTitle = null;
        target.ivBack = null;
        target.tbMain = null;
        target.rvAlarmEdge = null;
        target.tpTimePicker = null;
        target.btnAlarm = null;
        target.rlAds = null;

        // Each anonymous listener captured target, so removing it stops these views from keeping
        // the activity reachable.
        tvToolbarTitleView.setOnClickListener(null);
        tvToolbarTitleView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tbMainView.setOnClickListener(null);
        tbMainView = null;
    }
}
