/*
 * Binds the edit-apps screen's toolbar title, back icon, toolbar, two lists and ad container to
 * fields on EdgeApplicationEdgeActivity. Clicks on the first three views are routed to its
 * onViewClicked. The one-argument constructor searches the activity window's decor view for these
 * views. After unbind runs, the target's fields are null and the click listeners are removed; it
 * may run only once.
 */
package com.lorsaria.calnodex.activities.applicationedge;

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

public class EdgeApplicationEdgeActivity_ViewBinding implements Unbinder {
  private EdgeApplicationEdgeActivity target;

  private View viewTvToolbarTitle;

  private View viewIvBack;

  private View viewTbMain;

  @UiThread
  public EdgeApplicationEdgeActivity_ViewBinding(EdgeApplicationEdgeActivity target) {
    // The whole window is the search root, so the activity's content view must already be set when
    // this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdgeApplicationEdgeActivity_ViewBinding(final EdgeApplicationEdgeActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, this throws with the given description instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle' and method 'onViewClicked'");
    target.tvToolbarTitle = Utils.castView(view, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    viewTvToolbarTitle = view;
    // The debouncing listener drops a tap that follows too closely on an earlier one, so a quick
    // double tap calls onViewClicked once.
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
    // These three views are bound as fields only, with no click handling.
    target.rvApplication = Utils.findRequiredViewAsType(source, R.id.rvApplication, "field 'rvApplication'", CustomRecyclerView.class);
    target.rvApplicationEdge = Utils.findRequiredViewAsType(source, R.id.rvApplicationEdge, "field 'rvApplicationEdge'", CustomRecyclerView.class);
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EdgeApplicationEdgeActivity target = this.target;
    // A second unbind fails at once instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.tbMain = null;
    target.rvApplication = null;
    target.rvApplicationEdge = null;
    target.rlAds = null;

    // The listeners are detached so these views no longer reach the activity through the anonymous
    // classes.
    viewTvToolbarTitle.setOnClickListener(null);
    viewTvToolbarTitle = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTbMain.setOnClickListener(null);
    viewTbMain = null;
  }
}
