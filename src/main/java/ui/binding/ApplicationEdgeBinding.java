/*
 * Binds activity_application_edge: a RelativeLayout root with a search field, a clear icon, two
 * CustomRecyclerViews, two text views and two included layouts. bind looks up children in a fixed
 * order. For the ads block and the toolbar, it finds the included root view and passes it to
 * AdsLayoutBinding.bind or ToolbarBinding.bind, storing the nested binding instead of the raw
 * view. A missing direct child breaks out of the labeled block and is reported by resource name. A
 * failure inside ToolbarBinding.bind throws from that call with its own message.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.module.view.CustomRecyclerView;
import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

public final class ApplicationEdgeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clMainLayout;

  @NonNull
  public final AppCompatEditText edtAppSearch;

  /**
   * Not a separate view: the constructor stores the edtAppSearch instance here too, so both fields
   * refer to one AppCompatEditText.
   */
  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final AppCompatImageView ivClearSearch;

  /**
   * Nested binding over the included ads view, built by AdsLayoutBinding.bind during this bind.
   */
  @NonNull
  public final AdsLayoutBinding rlAds;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final CustomRecyclerView rvApplication;

  @NonNull
  public final CustomRecyclerView rvApplicationEdge;

  /**
   * Nested binding whose root is the view found under com.module.R.id.tbMain. Its ivBack,
   * tvToolbarTitle and other children are reached through it.
   */
  @NonNull
  public final ToolbarBinding tbMain;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvPreview;

  /**
   * Eleven arguments fill twelve fields. searchEditText has no argument of its own and reuses
   * edtAppSearch.
   */
  private ApplicationEdgeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clMainLayout, @NonNull AppCompatEditText edtAppSearch,
      @NonNull AppCompatImageView ivClearSearch, @NonNull AdsLayoutBinding rlAds,
      @NonNull RelativeLayout rlSearch, @NonNull CustomRecyclerView rvApplication,
      @NonNull CustomRecyclerView rvApplicationEdge, @NonNull ToolbarBinding tbMain,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvPreview) {
    this.rootView = rootView;
    this.clMainLayout = clMainLayout;
    this.edtAppSearch = edtAppSearch;
    this.searchEditText = edtAppSearch;
    this.ivClearSearch = ivClearSearch;
    this.rlAds = rlAds;
    this.rlSearch = rlSearch;
    this.rvApplication = rvApplication;
    this.rvApplicationEdge = rvApplicationEdge;
    this.tbMain = tbMain;
    this.tvInfo = tvInfo;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ApplicationEdgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationEdgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_application_edge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationEdgeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Each ID is stored in id before its lookup, so the exception after the block names the first
    // missing child in this order: clMainLayout, edtAppSearch, ivClearSearch, rlAds, rlSearch, and
    // so on through tvPreview.
    missingId: {
      id = R.id.clMainLayout;
      ConstraintLayout clMainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMainLayout == null) {
        break missingId;
      }

      id = R.id.edtAppSearch;
      AppCompatEditText edtAppSearch = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtAppSearch == null) {
        break missingId;
      }

      id = R.id.ivClearSearch;
      AppCompatImageView ivClearSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.rlAds;
      // Kept as a plain View because only its presence is checked here. The typed wrapper comes
      // from AdsLayoutBinding.bind on the next line.
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdsLayoutBinding binding_rlAds = AdsLayoutBinding.bind(rlAds);

      id = R.id.rlSearch;
      RelativeLayout rlSearch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rvApplication;
      CustomRecyclerView rvApplication = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvApplication == null) {
        break missingId;
      }

      id = R.id.rvApplicationEdge;
      CustomRecyclerView rvApplicationEdge = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvApplicationEdge == null) {
        break missingId;
      }

      // Unlike the other lookups in this method, this ID comes from com.module.R. The toolbar view
      // in the layout must carry that ID, or the lookup returns null and bind reports it.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      // ToolbarBinding.bind throws its own NullPointerException if the toolbar lacks any of its
      // seven required children. That exception leaves this method directly, not through the
      // missingId break, so its message names the toolbar child.
      ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      AppCompatTextView tvPreview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      return new ApplicationEdgeBinding((RelativeLayout) rootView, clMainLayout, edtAppSearch,
          ivClearSearch, binding_rlAds, rlSearch, rvApplication, rvApplicationEdge, binding_tbMain,
          tvInfo, tvPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
