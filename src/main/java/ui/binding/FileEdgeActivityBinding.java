/*
 * Wraps the activity_file_edge layout: a RelativeLayout, two CustomRecyclerViews, two text views,
 * and nested bindings for an ads area and a toolbar. inflate builds the tree unattached,
 * optionally adds it to a parent, and passes it to bind. bind resolves each id in order and wraps
 * the ads and toolbar views in their own bindings. The first absent id ends bind with a
 * NullPointerException naming it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.common.module.view.CustomRecyclerView;
import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

public final class FileEdgeActivityBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAddNewDocument;

  /**
   * Built from the child with id rlAds; the field name differs from the id, so the layout still
   * uses rlAds.
   */
  @NonNull
  public final AdsLayoutBinding adsBinding;

  @NonNull
  public final CustomRecyclerView rvFile;

  @NonNull
  public final CustomRecyclerView rvFileEdge;

  /**
   * Built from the child whose id tbMain comes from the com.module R class.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvPreview;

  private FileEdgeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAddNewDocument, @NonNull AdsLayoutBinding adsBinding,
      @NonNull CustomRecyclerView rvFile, @NonNull CustomRecyclerView rvFileEdge,
      @NonNull ToolbarBinding toolbarBinding, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvPreview) {
    this.rootView = rootView;
    this.rlAddNewDocument = rlAddNewDocument;
    this.adsBinding = adsBinding;
    this.rvFile = rvFile;
    this.rvFileEdge = rvFileEdge;
    this.toolbarBinding = toolbarBinding;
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
  public static FileEdgeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: no parent layout params, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileEdgeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root for bind; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_file_edge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileEdgeActivityBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, for the error message below.
    int id;
    missingId: {
      id = R.id.rlAddNewDocument;
      RelativeLayout rlAddNewDocument = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAddNewDocument == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdsLayoutBinding binding_rlAds = AdsLayoutBinding.bind(rlAds);

      id = R.id.rvFile;
      // Cast to CustomRecyclerView, so any other view class carrying this id fails with a
      // ClassCastException.
      CustomRecyclerView rvFile = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.rvFileEdge;
      CustomRecyclerView rvFileEdge = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFileEdge == null) {
        break missingId;
      }

      // Only this id is read from the com.module R class; the rest come from the imported R.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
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

      // The nested bindings fill the adsBinding and toolbarBinding parameters; rvFile and
      // rvFileEdge share a type, so swapping them still compiles.
      return new FileEdgeActivityBinding((RelativeLayout) rootView, rlAddNewDocument, binding_rlAds,
          rvFile, rvFileEdge, binding_tbMain, tvInfo, tvPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
