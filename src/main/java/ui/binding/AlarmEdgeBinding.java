/*
 * Binds the alarm-edge screen layout, exposing a custom recycler view plus nested ads and toolbar
 * bindings. inflate inflates the layout without attaching and hands the root to bind, which checks
 * the three required ids in order and throws on the first missing one.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.common.module.view.CustomRecyclerView;
import com.lorsaria.calnodex.R;

public final class AlarmEdgeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdsLayoutBinding rlAds;

  @NonNull
  public final CustomRecyclerView rvAlarmEdge;

  @NonNull
  public final ToolbarBinding tbMain;

  /**
   * Alias for tbMain; the constructor stores the same ToolbarBinding in both fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private AlarmEdgeBinding(@NonNull RelativeLayout rootView, @NonNull AdsLayoutBinding rlAds,
      @NonNull CustomRecyclerView rvAlarmEdge, @NonNull ToolbarBinding tbMain) {
    this.rootView = rootView;
    this.rlAds = rlAds;
    this.rvAlarmEdge = rvAlarmEdge;
    this.tbMain = tbMain;
    this.toolbar = tbMain;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmEdgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmEdgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent, if given, only provides layout params, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_alarm_edge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmEdgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // The ads view is wrapped in its own binding before the next lookup, so this nested bind
      // runs even if a later id turns out to be missing.
      AdsLayoutBinding binding_rlAds = AdsLayoutBinding.bind(rlAds);

      id = R.id.rvAlarmEdge;
      CustomRecyclerView rvAlarmEdge = ViewBindings.findChildViewById(rootView, id);
      if (rvAlarmEdge == null) {
        break missingId;
      }

      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

      return new AlarmEdgeBinding((RelativeLayout) rootView, binding_rlAds, rvAlarmEdge,
          binding_tbMain);
    }
    // id still holds the failed lookup, for example R.id.rvAlarmEdge when the recycler view is
    // absent, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
