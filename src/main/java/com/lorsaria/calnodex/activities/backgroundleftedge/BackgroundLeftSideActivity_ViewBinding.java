/*
 * Binds the views of BackgroundLeftSideActivity's layout to the activity's fields and sends taps
 * on ivBack and rlColor to its onViewClicked method. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any root it is given. The two clickable
 * views are also kept here so that unbind can remove their listeners after it clears the
 * activity's fields.
 */
package com.lorsaria.calnodex.activities.backgroundleftedge;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaria.calnodex.R;

public class BackgroundLeftSideActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is also what makes a second unbind call throw.
   */
  private BackgroundLeftSideActivity target;

  private View ivBackClick;
  private View rlColorClick;

  @UiThread
  public BackgroundLeftSideActivity_ViewBinding(BackgroundLeftSideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackgroundLeftSideActivity_ViewBinding(final BackgroundLeftSideActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    ivBackClick = view;
    // DebouncingOnClickListener filters out repeat clicks that arrive in quick succession, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlColor, "field 'rlColor' and method 'onViewClicked'");
    target.rlColor = Utils.castView(view, R.id.rlColor, "field 'rlColor'", RelativeLayout.class);
    rlColorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlAds has no listener, so unbind only nulls its field.
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackgroundLeftSideActivity target = this.target;
    // A second unbind call finds null here and throws instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlColor = null;
    target.rlAds = null;

    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    rlColorClick.setOnClickListener(null);
    rlColorClick = null;
  }
}
