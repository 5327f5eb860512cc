/*
 * Wraps the view_socialapps_edge layout, giving typed access to its RelativeLayout root and one
 * CustomRecyclerView. inflate builds the tree unattached, attaches it when asked, and passes it to
 * bind. bind throws a NullPointerException naming the recycler id if that child is absent.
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
 * Binding for R.layout.view_socialapps_edge. containerLayout is the root itself.
 */
public final class SocialAppsViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final CustomRecyclerView rvSocialEdgeApplication;

  private SocialAppsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout,
      @NonNull CustomRecyclerView rvSocialEdgeApplication) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.rvSocialEdgeApplication = rvSocialEdgeApplication;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialAppsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_socialapps_edge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialAppsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast, not by id, since findChildViewById looks only below the root; a root that
      // is not a RelativeLayout throws ClassCastException here, before any lookup.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.rvSocialEdgeApplication;
      CustomRecyclerView rvSocialEdgeApplication = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSocialEdgeApplication == null) {
        break missingId;
      }

      return new SocialAppsViewBinding((RelativeLayout) rootView, containerLayout,
          rvSocialEdgeApplication);
    }
    // id can only hold R.id.rvSocialEdgeApplication here, the one lookup that can break the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
