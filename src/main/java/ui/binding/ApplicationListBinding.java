/*
 * Wraps a view tree inflated from the view_application_edge layout and exposes its RelativeLayout
 * root and the one required list under it. inflate builds the tree and passes it to bind, which
 * checks the root's type, finds the list by id, and either returns a binding or throws a
 * NullPointerException that names the missing id.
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

/**
 * Binding class for view.
 */
public final class ApplicationListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout object as rootView, because bind passes the root view in for
   * both.
   */
  @NonNull
  public final RelativeLayout rootView_;

  @NonNull
  public final CustomRecyclerView applicationList;

  private ApplicationListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootView_, @NonNull CustomRecyclerView applicationList) {
    this.rootView = rootView;
    this.rootView_ = rootView_;
    this.applicationList = applicationList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view. Attaching is
    // done by hand on the next lines, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_application_edge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-id error.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.rvEdgeApplication;
      CustomRecyclerView applicationList = ViewBindings.findChildViewById(rootView, id);
      if (applicationList == null) {
        break missingId;
      }

      return new ApplicationListBinding((RelativeLayout) rootView, rootView_, applicationList);
    }
    // id still holds the id of the lookup that broke out of the block, here rvEdgeApplication.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
