/*
 * Wraps the view_worldclock_edge layout, giving typed access to its RelativeLayout root and its
 * single CustomRecyclerView. inflate creates the tree without attaching it, adds it to the parent
 * on request, then calls bind. bind casts the root and looks up the recycler by id, throwing a
 * NullPointerException with that id's name if it is missing.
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

/**
 * Binding for R.layout.view_worldclock_edge. containerLayout is the same object as the root.
 */
public final class WorldClockViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final CustomRecyclerView rvEdgeApplicationView;

  private WorldClockViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout,
      @NonNull CustomRecyclerView rvEdgeApplicationView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.rvEdgeApplicationView = rvEdgeApplicationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorldClockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the new root, which bind needs; attachToParent
    // true demands a non-null parent.
    View root = inflater.inflate(R.layout.view_worldclock_edge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorldClockViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as containerLayout directly; findChildViewById searches only below the
      // root, so no id lookup is used for it.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.rvEdgeApplicationView;
      CustomRecyclerView rvEdgeApplicationView = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvEdgeApplicationView == null) {
        break missingId;
      }

      return new WorldClockViewBinding((RelativeLayout) rootView, containerLayout,
          rvEdgeApplicationView);
    }
    // Only the rvEdgeApplicationView lookup can break the block, so the message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
