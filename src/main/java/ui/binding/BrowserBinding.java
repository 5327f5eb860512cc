/*
 * Binds the activity_browser_edge layout: a RelativeLayout root holding an add-link area, two
 * CustomRecyclerView lists, a preview text and two nested bindings for the ads and toolbar areas.
 * inflate creates the view tree and hands it to bind. bind looks up each required child in a fixed
 * order and builds the nested bindings from the views it finds. The first child it cannot find
 * stops the search and is reported by resource name in a NullPointerException.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.common.module.view.CustomRecyclerView;
import com.lorsaria.calnodex.R;

/**
 * Binding class for view.
 */
public final class BrowserBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the child with id rlAddYourLink.
   */
  @NonNull
  public final RelativeLayout addYourLinkLayout;

  /**
   * Built by AdsLayoutBinding.bind from the rlAds child, so it exists only if that child was
   * found.
   */
  @NonNull
  public final AdsLayoutBinding ads;

  /**
   * Bound from rvBrowserWithEdge; browserWithUrlList below is bound from rvBrowserWithUrl.
   */
  @NonNull
  public final CustomRecyclerView browserWithEdgeList;

  @NonNull
  public final CustomRecyclerView browserWithUrlList;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView preview;

  private BrowserBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addYourLinkLayout, @NonNull AdsLayoutBinding ads,
      @NonNull CustomRecyclerView browserWithEdgeList,
      @NonNull CustomRecyclerView browserWithUrlList, @NonNull ToolbarBinding toolbar,
      @NonNull AppCompatTextView preview) {
    this.rootView = rootView;
    this.addYourLinkLayout = addYourLinkLayout;
    this.ads = ads;
    this.browserWithEdgeList = browserWithEdgeList;
    this.browserWithUrlList = browserWithUrlList;
    this.toolbar = toolbar;
    this.preview = preview;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the view is added
    // on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_browser_edge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup. On a break, id still holds the view that was not
    // found, and only that first missing view is reported.
    int id;
    missingId: {
      id = R.id.rlAddYourLink;
      RelativeLayout addYourLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (addYourLinkLayout == null) {
        break missingId;
      }

      // The nested binding is created only after the null check, so AdsLayoutBinding.bind is never
      // handed a null view.
      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdsLayoutBinding ads = AdsLayoutBinding.bind(rlAds);

      id = R.id.rvBrowserWithEdge;
      CustomRecyclerView browserWithEdgeList = ViewBindings.findChildViewById(rootView, id);
      if (browserWithEdgeList == null) {
        break missingId;
      }

      id = R.id.rvBrowserWithUrl;
      CustomRecyclerView browserWithUrlList = ViewBindings.findChildViewById(rootView, id);
      if (browserWithUrlList == null) {
        break missingId;
      }

      // Unlike the other ids, this one is read from com.module. The found view is passed to
      // ToolbarBinding.bind.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(tbMain);

      id = R.id.tvPreview;
      AppCompatTextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout,
      // even though every child was found.
      return new BrowserBinding((RelativeLayout) rootView, addYourLinkLayout, ads,
          browserWithEdgeList, browserWithUrlList, toolbar, preview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
