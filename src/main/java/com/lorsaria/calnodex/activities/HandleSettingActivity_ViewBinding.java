/*
 * Connects a HandleSettingActivity to its layout by finding its one required FrameLayout and
 * storing it in the activity's field. unbind() clears that field and may run only once per
 * binding.
 */
package com.lorsaria.calnodex.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsaria.calnodex.R;

public class HandleSettingActivity_ViewBinding implements Unbinder {
  private HandleSettingActivity target;

  @UiThread
  public HandleSettingActivity_ViewBinding(HandleSettingActivity target) {
    // Looks up views in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandleSettingActivity_ViewBinding(HandleSettingActivity target, View source) {
    this.target = target;

    // Throws if flMainHandleSetting is missing or is not a FrameLayout.
    target.flMainHandleSetting = Utils.findRequiredViewAsType(source, R.id.flMainHandleSetting, "field 'flMainHandleSetting'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleSettingActivity target = this.target;
    // A null target means unbind() already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMainHandleSetting = null;
  }
}
