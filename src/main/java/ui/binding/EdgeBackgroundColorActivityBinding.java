/*
 * Binds the activity_edge_background_color screen to typed fields for a guideline, a colour list,
 * and ads and toolbar sub-bindings. inflate builds the view tree. bind finds each child in order,
 * and hands the ads and toolbar roots to their own bind methods so those inner views are resolved
 * now as well. The first missing id becomes a NullPointerException that carries its resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.common.module.view.CustomRecyclerView;
import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class EdgeBackgroundColorActivityBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final AdsLayoutBinding adsBinding;

  @NonNull
  public final CustomRecyclerView bgColorList;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  private EdgeBackgroundColorActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Guideline horizontalGuideline, @NonNull AdsLayoutBinding adsBinding,
      @NonNull CustomRecyclerView bgColorList, @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.horizontalGuideline = horizontalGuideline;
    this.adsBinding = adsBinding;
    this.bgColorList = bgColorList;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdgeBackgroundColorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form has no parent and never attaches, and it is meant for content views
    // that the caller installs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdgeBackgroundColorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. When attachToParent is true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_edge_background_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdgeBackgroundColorActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gl_horizontal_75;
      Guideline horizontalGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.rlAds;
      // Because rlAds is kept as a View, a wrongly typed ads container is reported by
      // AdsLayoutBinding.bind rather than here.
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdsLayoutBinding adsBinding = AdsLayoutBinding.bind(rlAds);

      // The list is looked up by rvEdgesBgColor, which is the only id here that differs from the
      // other screen using the guideline, ads and toolbar ids.
      id = R.id.rvEdgesBgColor;
      CustomRecyclerView bgColorList = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bgColorList == null) {
        break missingId;
      }

      // The toolbar id is taken from com.module.R, so the toolbar layout must carry that package's
      // tbMain id.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(tbMain);

      return new EdgeBackgroundColorActivityBinding((RelativeLayout) rootView, horizontalGuideline,
          adsBinding, bgColorList, toolbarBinding);
    }
    // id names the failed lookup. For example, a layout without rvEdgesBgColor reports that id
    // after the guideline and ads were resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
