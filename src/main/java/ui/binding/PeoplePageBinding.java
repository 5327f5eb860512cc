/*
 * Binds people_page_layout: a RelativeLayout root containing a CustomRecyclerView. inflate passes
 * the built tree to bind. bind checks for rvPeople and throws a NullPointerException carrying its
 * resource name when it is absent.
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

public final class PeoplePageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root itself, assigned from the same cast as rootView, not to a child found by
   * ID.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CustomRecyclerView rvPeople;

  private PeoplePageBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull CustomRecyclerView rvPeople) {
    this.rootView = rootView;
    this.container = container;
    this.rvPeople = rvPeople;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeoplePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching happens on the next line, so a null
    // parent is allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.people_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeoplePageBinding bind(@NonNull View rootView) {
    RelativeLayout container = (RelativeLayout) rootView;

    CustomRecyclerView rvPeople = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvPeople);
    if (rvPeople == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rvPeople);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PeoplePageBinding((RelativeLayout) rootView, container, rvPeople);
  }
}
