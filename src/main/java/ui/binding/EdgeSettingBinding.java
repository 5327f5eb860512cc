/*
 * Gives the activity_edge_setting screen typed access to its views: image views, a color row, seek
 * bars, switches, labels, four plain views, and two nested bindings for an ads area and a toolbar.
 * The one-argument inflate delegates to the three-argument form with no parent, which inflates
 * unattached, optionally attaches, and calls bind. bind walks the ids in alphabetical order of
 * their field names, casting each found view to its field type and wrapping the ads and toolbar
 * views in those layouts' own bindings. The first missing id ends the walk with a
 * NullPointerException naming it; otherwise the private constructor stores every result.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

public final class EdgeSettingBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivEdgeBackgroundColor;

  @NonNull
  public final AppCompatImageView ivTouchImage;

  @NonNull
  public final AppCompatImageView ivUpAndDown;

  @NonNull
  public final AppCompatImageView ivVibration;

  @NonNull
  public final LinearLayoutCompat llChangeColor;

  /**
   * Holds the nested AdsLayoutBinding built from the view with id rlAds, not that view itself.
   */
  @NonNull
  public final AdsLayoutBinding rlAds;

  @NonNull
  public final RelativeLayout rlEdgeBackground;

  @NonNull
  public final RelativeLayout rlShowArrowOrBar;

  @NonNull
  public final AppCompatSeekBar sbHeight;

  @NonNull
  public final AppCompatSeekBar sbOffset;

  @NonNull
  public final AppCompatSeekBar sbTransparency;

  @NonNull
  public final AppCompatSeekBar sbWidth;

  @NonNull
  public final SwitchCompat swShowAppName;

  @NonNull
  public final SwitchCompat swVibrate;

  /**
   * Nested ToolbarBinding for the view whose id comes from the com.module R class, unlike the
   * other ids, which come from the R class imported above.
   */
  @NonNull
  public final ToolbarBinding tbMain;

  @NonNull
  public final AppCompatTextView tvArrow;

  @NonNull
  public final AppCompatTextView tvBar;

  @NonNull
  public final AppCompatTextView tvChangeColor;

  @NonNull
  public final AppCompatTextView tvEdgeBackground;

  @NonNull
  public final AppCompatTextView tvEdgeLocation;

  @NonNull
  public final AppCompatTextView tvHeight;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvOffset;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvShowArrowOrBar;

  @NonNull
  public final AppCompatTextView tvTransparency;

  @NonNull
  public final AppCompatTextView tvVibration;

  @NonNull
  public final AppCompatTextView tvWidth;

  /**
   * The four plain views are typed as View, so bind applies no cast to them and any view class
   * carrying these ids is accepted.
   */
  @NonNull
  public final View viewFour;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewTwo;

  /**
   * Private, so bind is the only caller and every instance has all fields set to views found under
   * one root; argument order matches field order.
   */
  private EdgeSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivEdgeBackgroundColor,
      @NonNull AppCompatImageView ivTouchImage, @NonNull AppCompatImageView ivUpAndDown,
      @NonNull AppCompatImageView ivVibration, @NonNull LinearLayoutCompat llChangeColor,
      @NonNull AdsLayoutBinding rlAds, @NonNull RelativeLayout rlEdgeBackground,
      @NonNull RelativeLayout rlShowArrowOrBar, @NonNull AppCompatSeekBar sbHeight,
      @NonNull AppCompatSeekBar sbOffset, @NonNull AppCompatSeekBar sbTransparency,
      @NonNull AppCompatSeekBar sbWidth, @NonNull SwitchCompat swShowAppName,
      @NonNull SwitchCompat swVibrate, @NonNull ToolbarBinding tbMain,
      @NonNull AppCompatTextView tvArrow, @NonNull AppCompatTextView tvBar,
      @NonNull AppCompatTextView tvChangeColor, @NonNull AppCompatTextView tvEdgeBackground,
      @NonNull AppCompatTextView tvEdgeLocation, @NonNull AppCompatTextView tvHeight,
      @NonNull AppCompatTextView tvLeft, @NonNull AppCompatTextView tvOffset,
      @NonNull AppCompatTextView tvRight, @NonNull AppCompatTextView tvShowArrowOrBar,
      @NonNull AppCompatTextView tvTransparency, @NonNull AppCompatTextView tvVibration,
      @NonNull AppCompatTextView tvWidth, @NonNull View viewFour, @NonNull View viewOne,
      @NonNull View viewThree, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.ivEdgeBackgroundColor = ivEdgeBackgroundColor;
    this.ivTouchImage = ivTouchImage;
    this.ivUpAndDown = ivUpAndDown;
    this.ivVibration = ivVibration;
    this.llChangeColor = llChangeColor;
    this.rlAds = rlAds;
    this.rlEdgeBackground = rlEdgeBackground;
    this.rlShowArrowOrBar = rlShowArrowOrBar;
    this.sbHeight = sbHeight;
    this.sbOffset = sbOffset;
    this.sbTransparency = sbTransparency;
    this.sbWidth = sbWidth;
    this.swShowAppName = swShowAppName;
    this.swVibrate = swVibrate;
    this.tbMain = tbMain;
    this.tvArrow = tvArrow;
    this.tvBar = tvBar;
    this.tvChangeColor = tvChangeColor;
    this.tvEdgeBackground = tvEdgeBackground;
    this.tvEdgeLocation = tvEdgeLocation;
    this.tvHeight = tvHeight;
    this.tvLeft = tvLeft;
    this.tvOffset = tvOffset;
    this.tvRight = tvRight;
    this.tvShowArrowOrBar = tvShowArrowOrBar;
    this.tvTransparency = tvTransparency;
    this.tvVibration = tvVibration;
    this.tvWidth = tvWidth;
    this.viewFour = viewFour;
    this.viewOne = viewOne;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, returned under the RelativeLayout type.
   */
  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static EdgeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the tree is built without parent layout params and left detached
    // for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdgeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true: the view is added by addView below, after
    // inflation, so bind always receives the new root rather than the parent that inflate returns
    // when it attaches.
    View root = inflater.inflate(R.layout.activity_edge_setting, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdgeSettingBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, for the error message below.
    int id;
    // Each null result breaks out of this labeled block straight to the throw below, skipping the
    // return, with id naming the view just searched for.
    missingId: {
      id = R.id.ivEdgeBackgroundColor;
      AppCompatImageView ivEdgeBackgroundColor = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEdgeBackgroundColor == null) {
        break missingId;
      }

      id = R.id.ivTouchImage;
      AppCompatImageView ivTouchImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTouchImage == null) {
        break missingId;
      }

      id = R.id.ivUpAndDown;
      AppCompatImageView ivUpAndDown = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUpAndDown == null) {
        break missingId;
      }

      id = R.id.ivVibration;
      AppCompatImageView ivVibration = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVibration == null) {
        break missingId;
      }

      id = R.id.llChangeColor;
      // Cast to LinearLayoutCompat, so a plain LinearLayout with this id in the layout would fail
      // the cast.
      LinearLayoutCompat llChangeColor = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llChangeColor == null) {
        break missingId;
      }

      id = R.id.rlAds;
      // Found as a plain View so it can be handed to AdsLayoutBinding.bind; the field stores that
      // binding, not this view.
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates out of this method unchanged, before
      // rlEdgeBackground is checked.
      AdsLayoutBinding binding_rlAds = AdsLayoutBinding.bind(rlAds);

      id = R.id.rlEdgeBackground;
      RelativeLayout rlEdgeBackground = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlEdgeBackground == null) {
        break missingId;
      }

      id = R.id.rlShowArrowOrBar;
      RelativeLayout rlShowArrowOrBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlShowArrowOrBar == null) {
        break missingId;
      }

      id = R.id.sbHeight;
      AppCompatSeekBar sbHeight = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbHeight == null) {
        break missingId;
      }

      id = R.id.sbOffset;
      AppCompatSeekBar sbOffset = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbOffset == null) {
        break missingId;
      }

      id = R.id.sbTransparency;
      AppCompatSeekBar sbTransparency = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbTransparency == null) {
        break missingId;
      }

      id = R.id.sbWidth;
      AppCompatSeekBar sbWidth = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbWidth == null) {
        break missingId;
      }

      id = R.id.swShowAppName;
      SwitchCompat swShowAppName = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (swShowAppName == null) {
        break missingId;
      }

      id = R.id.swVibrate;
      SwitchCompat swVibrate = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (swVibrate == null) {
        break missingId;
      }

      // This one id is read from the com.module R class; the R class imported above is not used
      // for this lookup.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding before the remaining lookups run, so a
      // failure there surfaces before tvArrow is checked.
      ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

      id = R.id.tvArrow;
      AppCompatTextView tvArrow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tvBar;
      AppCompatTextView tvBar = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBar == null) {
        break missingId;
      }

      id = R.id.tvChangeColor;
      AppCompatTextView tvChangeColor = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChangeColor == null) {
        break missingId;
      }

      id = R.id.tvEdgeBackground;
      AppCompatTextView tvEdgeBackground = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdgeBackground == null) {
        break missingId;
      }

      id = R.id.tvEdgeLocation;
      AppCompatTextView tvEdgeLocation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdgeLocation == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      AppCompatTextView tvHeight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      AppCompatTextView tvLeft = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvOffset;
      AppCompatTextView tvOffset = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOffset == null) {
        break missingId;
      }

      id = R.id.tvRight;
      AppCompatTextView tvRight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvShowArrowOrBar;
      AppCompatTextView tvShowArrowOrBar = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShowArrowOrBar == null) {
        break missingId;
      }

      id = R.id.tvTransparency;
      AppCompatTextView tvTransparency = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransparency == null) {
        break missingId;
      }

      id = R.id.tvVibration;
      AppCompatTextView tvVibration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVibration == null) {
        break missingId;
      }

      id = R.id.tvWidth;
      AppCompatTextView tvWidth = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWidth == null) {
        break missingId;
      }

      // viewFour through viewTwo are searched in alphabetical order of their names, not numeric
      // order, so when several are missing the error names viewFour before viewOne.
      id = R.id.viewFour;
      View viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      id = R.id.viewOne;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.viewThree;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.viewTwo;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; neighbours often share a type,
      // such as the thirteen AppCompatTextViews, so a swapped pair still compiles and binds the
      // wrong label.
      return new EdgeSettingBinding((RelativeLayout) rootView, ivEdgeBackgroundColor,
          ivTouchImage, ivUpAndDown, ivVibration, llChangeColor, binding_rlAds,
          rlEdgeBackground, rlShowArrowOrBar, sbHeight, sbOffset, sbTransparency, sbWidth,
          swShowAppName, swVibrate, binding_tbMain, tvArrow, tvBar, tvChangeColor,
          tvEdgeBackground, tvEdgeLocation, tvHeight, tvLeft, tvOffset, tvRight,
          tvShowArrowOrBar, tvTransparency, tvVibration, tvWidth, viewFour, viewOne,
          viewThree, viewTwo);
    }
    // Only reached by a break; getResourceName turns the int id into its package:type/entry name
    // for the message, so a missing swVibrate reports that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
