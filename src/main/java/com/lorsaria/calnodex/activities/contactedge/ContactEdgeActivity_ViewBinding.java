/*
 * Binds the views of ContactEdgeActivity's layout to the activity's fields, wires the back
 * button's click to onViewClicked, and undoes all of it in unbind. The constructor looks up each
 * view by id in the source view and throws if a view is missing or has the wrong type. unbind may
 * run only once, since a second call throws.
 */
package com.lorsaria.calnodex.activities.contactedge;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaria.calnodex.R;

public class ContactEdgeActivity_ViewBinding implements Unbinder {
  private ContactEdgeActivity target;

  /**
   * Kept apart from target.ivBack so unbind can still remove the click listener after the
   * activity's fields are cleared.
   */
  private View ivBackView;

  @UiThread
  public ContactEdgeActivity_ViewBinding(ContactEdgeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactEdgeActivity_ViewBinding(final ContactEdgeActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // The debouncing listener merges quick repeated taps into one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tbMain = Utils.findRequiredViewAsType(source, R.id.tbMain, "field 'tbMain'", Toolbar.class);
    target.rvPeopleEdge = Utils.findRequiredViewAsType(source, R.id.rvPeopleEdge, "field 'rvPeopleEdge'", RecyclerView.class);
    target.rvPeopleFragment = Utils.findRequiredViewAsType(source, R.id.rvPeopleFragment, "field 'rvPeopleFragment'", RecyclerView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactEdgeActivity target = this.target;
    // A null target marks bindings as already cleared, so a second unbind fails instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.tbMain = null;
    target.rvPeopleEdge = null;
    target.rvPeopleFragment = null;
    target.pbProgress = null;
    target.rlAds = null;

    // Goes through the kept reference because target.ivBack was already set to null above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
