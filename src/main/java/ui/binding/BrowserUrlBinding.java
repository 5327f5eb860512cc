/*
 * Wraps a view tree inflated from the view_browserurl_edge layout and exposes its RelativeLayout
 * root and a single required list. inflate builds the tree and passes it to bind, which checks the
 * root's type, finds the list by id, and either returns a binding or throws a NullPointerException
 * that names the missing id.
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
public final class BrowserUrlBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout object as rootView, because bind passes the root view in for
   * both.
   */
  @NonNull
  public final RelativeLayout rootView_;

  @NonNull
  public final CustomRecyclerView browserList;

  private BrowserUrlBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootView_, @NonNull CustomRecyclerView browserList) {
    this.rootView = rootView;
    this.rootView_ = rootView_;
    this.browserList = browserList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching. When attachToParent is
    // true, the view is added on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_browserurl_edge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserUrlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of another type throws ClassCastException
      // first.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      // browserList is bound from the child with id rvEdgeBrowser.
      id = R.id.rvEdgeBrowser;
      CustomRecyclerView browserList = ViewBindings.findChildViewById(rootView, id);
      if (browserList == null) {
        break missingId;
      }

      return new BrowserUrlBinding((RelativeLayout) rootView, rootView_, browserList);
    }
    // id still holds rvEdgeBrowser here, so the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
