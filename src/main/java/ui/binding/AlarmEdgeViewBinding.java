/*
 * Wraps the view_alarm_edge layout: a RelativeLayout root that holds a CustomRecyclerView. inflate
 * builds the view tree and passes it to bind. bind casts the root, looks up rvEdgeAlarm, and
 * throws a NullPointerException naming that ID before any binding exists.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.module.view.CustomRecyclerView;
import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

public final class AlarmEdgeViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView, because bind assigns the cast root to both. It is not a separate
   * child view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CustomRecyclerView rvEdgeAlarm;

  private AlarmEdgeViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull CustomRecyclerView rvEdgeAlarm) {
    this.rootView = rootView;
    this.container = container;
    this.rvEdgeAlarm = rvEdgeAlarm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmEdgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with a parent lets the inflater take layout params from that parent without
    // attaching the view. The attach happens on the next line, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_alarm_edge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmEdgeViewBinding bind(@NonNull View rootView) {
    RelativeLayout container = (RelativeLayout) rootView;

    CustomRecyclerView rvEdgeAlarm = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvEdgeAlarm);
    if (rvEdgeAlarm == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rvEdgeAlarm);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AlarmEdgeViewBinding((RelativeLayout) rootView, container, rvEdgeAlarm);
  }
}
