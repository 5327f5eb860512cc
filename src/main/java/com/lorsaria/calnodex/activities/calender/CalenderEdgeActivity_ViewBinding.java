/*
 * A Butter Knife binding for CalenderEdgeActivity. It looks up the activity's view fields in a
 * source view and sends clicks on the toolbar title, the back icon and the toolbar to
 * target.onViewClicked. unbind clears those fields and removes the click listeners.
 */
package com.lorsaria.calnodex.activities.calender;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class CalenderEdgeActivity_ViewBinding implements Unbinder {
  private CalenderEdgeActivity target;

  /**
   * The views that have click listeners are kept so that unbind can detach them.
   */
  private View viewTvToolbarTitle;

  private View viewIvBack;

  private View viewTbMain;

  @UiThread
  public CalenderEdgeActivity_ViewBinding(CalenderEdgeActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalenderEdgeActivity_ViewBinding(final CalenderEdgeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle' and method 'onViewClicked'");
    target.tvToolbarTitle = Utils.castView(view, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    viewTvToolbarTitle = view;
    // Butter Knife's debouncing listener suppresses a repeat click that comes too quickly after
    // the last one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tbMain, "field 'tbMain' and method 'onViewClicked'");
    target.tbMain = Utils.castView(view, R.id.tbMain, "field 'tbMain'", Toolbar.class);
    viewTbMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields have no click handlers, so they are only looked up and cast, and no view
    // reference is kept.
    target.rvCalender = Utils.findRequiredViewAsType(source, R.id.rvCalender, "field 'rvCalender'", CustomRecyclerView.class);
    target.tvNoEventFound = Utils.findRequiredViewAsType(source, R.id.tvNoEventFound, "field 'tvNoEventFound'", TextView.class);
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalenderEdgeActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.tbMain = null;
    target.rvCalender = null;
    target.tvNoEventFound = null;
    target.rlAds = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // click handlers.
    viewTvToolbarTitle.setOnClickListener(null);
    viewTvToolbarTitle = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTbMain.setOnClickListener(null);
    viewTbMain = null;
  }
}
