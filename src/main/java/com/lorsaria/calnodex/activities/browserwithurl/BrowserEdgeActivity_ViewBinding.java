/*
 * Binds the views of BrowserEdgeActivity's layout to the activity's fields. The title, back icon,
 * toolbar and add-link button each also get a listener that calls the activity's onViewClicked
 * with the tapped view. The two CustomRecyclerView lists and rlAds are only looked up. Each
 * clickable view is also stored in a field here so that unbind can later remove its listener.
 * unbind may run only once: it nulls the activity's seven bound fields, then detaches the four
 * listeners.
 */
package com.lorsaria.calnodex.activities.browserwithurl;

import android.view.View;
import android.widget.RelativeLayout;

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

public class BrowserEdgeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private BrowserEdgeActivity target;

  private View tvToolbarTitleClick;
  private View ivBackClick;
  private View tbMainClick;
  private View btnAddYourLinkClick;

  @UiThread
  public BrowserEdgeActivity_ViewBinding(BrowserEdgeActivity target) {
    // The decor view is the root of the whole window, so the lookups can reach any view in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserEdgeActivity_ViewBinding(final BrowserEdgeActivity target, View source) {
    this.target = target;

    View view;
    // If the id is not found under source, findRequiredView throws IllegalStateException with this
    // description, so a layout that lacks the view fails during binding, not on first use.
    view = Utils.findRequiredView(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view found is not an AppCompatTextView.
    target.tvToolbarTitle = Utils.castView(view, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    tvToolbarTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All four listeners call the same onViewClicked, so the view passed in is the only way the
    // handler can tell which of them was tapped.
    view = Utils.findRequiredView(source, R.id.tbMain, "field 'tbMain' and method 'onViewClicked'");
    target.tbMain = Utils.castView(view, R.id.tbMain, "field 'tbMain'", Toolbar.class);
    tbMainClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lists need no click handling, so findRequiredViewAsType does the lookup and the type
    // check in one call.
    target.rvBrowserWithUrl = Utils.findRequiredViewAsType(source, R.id.rvBrowserWithUrl, "field 'rvBrowserWithUrl'", CustomRecyclerView.class);
    target.rvBrowserWithEdge = Utils.findRequiredViewAsType(source, R.id.rvBrowserWithEdge, "field 'rvBrowserWithEdge'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnAddYourLink, "field 'btnAddYourLink' and method 'onViewClicked'");
    target.btnAddYourLink = Utils.castView(view, R.id.btnAddYourLink, "field 'btnAddYourLink'", AppCompatButton.class);
    btnAddYourLinkClick = view;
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
    BrowserEdgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local and the field is cleared first, so a repeat call hits the
    // throw above instead of working on cleared fields.
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.tbMain = null;
    target.rvBrowserWithUrl = null;
    target.rvBrowserWithEdge = null;
    target.btnAddYourLink = null;
    target.rlAds = null;

    // Listeners are removed through the views kept here, because the activity's own fields for
    // these views were set to null just above.
    tvToolbarTitleClick.setOnClickListener(null);
    tvToolbarTitleClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tbMainClick.setOnClickListener(null);
    tbMainClick = null;
    btnAddYourLinkClick.setOnClickListener(null);
    btnAddYourLinkClick = null;
  }
}
