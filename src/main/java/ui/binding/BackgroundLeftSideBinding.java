/*
 * Binds activity_background_left_side: a RelativeLayout root holding the flNativeAd FrameLayout,
 * the rlColor layout, a Toolbar, a back icon and three text views. bind looks up these seven
 * children in a fixed order, mixing IDs from two resource classes, and builds the binding only
 * after every lookup succeeds. The first missing child is reported by resource name in a
 * NullPointerException. Unlike ApplicationEdgeBinding, the toolbar is held as a plain Toolbar, and
 * ivBack and tvToolbarTitle are looked up from this root directly rather than through
 * ToolbarBinding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

public final class BackgroundLeftSideBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flNativeAd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout rlColor;

  /**
   * A raw Toolbar, not a ToolbarBinding, so no nested binding checks its children. ivBack and
   * tvToolbarTitle are found by searching from this root instead.
   */
  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  @NonNull
  public final AppCompatTextView tvbg;

  private BackgroundLeftSideBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flNativeAd, @NonNull AppCompatImageView ivBack,
      @NonNull RelativeLayout rlColor, @NonNull Toolbar tbMain, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvToolbarTitle, @NonNull AppCompatTextView tvbg) {
    this.rootView = rootView;
    this.flNativeAd = flNativeAd;
    this.ivBack = ivBack;
    this.rlColor = rlColor;
    this.tbMain = tbMain;
    this.tvDesc = tvDesc;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvbg = tvbg;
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
  public static BackgroundLeftSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundLeftSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so layout params come from parent. The addView that
    // follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_background_left_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundLeftSideBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Lookup order decides which ID the error reports. Example: with flNativeAd present and ivBack
    // absent, id holds com.module.R.id.ivBack when the break fires.
    missingId: {
      id = R.id.flNativeAd;
      FrameLayout flNativeAd = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flNativeAd == null) {
        break missingId;
      }

      // ivBack, tbMain, tvDesc and tvToolbarTitle use com.module.R IDs, and the rest use
      // com.lorsaria.calnodex.R. The layout must give each view the matching ID.
      id = com.module.R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlColor;
      RelativeLayout rlColor = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlColor == null) {
        break missingId;
      }

      id = com.module.R.id.tbMain;
      Toolbar tbMain = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = com.module.R.id.tvDesc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.module.R.id.tvToolbarTitle;
      AppCompatTextView tvToolbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvbg;
      AppCompatTextView tvbg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvbg == null) {
        break missingId;
      }

      // The root cast runs after all seven lookups have passed. It throws ClassCastException if
      // the inflated root is not a RelativeLayout.
      return new BackgroundLeftSideBinding((RelativeLayout) rootView, flNativeAd, ivBack, rlColor,
          tbMain, tvDesc, tvToolbarTitle, tvbg);
    }
    // getResourceName resolves the last stored ID, from either resource class, into the name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
