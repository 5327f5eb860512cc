/*
 * Wraps a toolbar layout whose Toolbar root also serves as tbMain. bind looks up seven children by
 * ID, drawing on two resource classes. The constructor spreads them over fifteen public fields,
 * several of which hold the same view under another name. ApplicationEdgeBinding calls bind on its
 * included toolbar view. A missing child makes bind throw a NullPointerException naming that ID.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.module.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds a toolbar layout whose root is itself the Toolbar. There is no inflate, so callers pass an
 * inflated or included view to bind.
 */
public final class ToolbarBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Holds the ivBack view, so a listener or icon set through either field acts on one view.
   */
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView ivEnd;

  /**
   * saveButton and addButton both hold the ivEnd view. Anything set through saveButton, addButton
   * or ivEnd changes the same view.
   */
  @NonNull
  public final AppCompatImageView saveButton;

  @NonNull
  public final AppCompatImageView addButton;

  @NonNull
  public final AppCompatImageView ivInApp;

  /**
   * Holds the ivInApp view, not a separate one.
   */
  @NonNull
  public final AppCompatImageView ivRemoveAds;

  @NonNull
  public final AppCompatImageView ivInfo;

  /**
   * Holds the ivInfo view; there is no separate lookup for it.
   */
  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AppCompatImageView ivRateApp;

  /**
   * Same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final AppCompatTextView tvDefault;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  /**
   * tvTitle and titleText both hold tvToolbarTitle, so three fields name one text view.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Nine arguments fill sixteen fields. The other seven copy ivBack, ivEnd (twice), ivInApp,
   * ivInfo and tvToolbarTitle (twice).
   */
  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivEnd,
      @NonNull AppCompatImageView ivInApp, @NonNull AppCompatImageView ivInfo,
      @NonNull AppCompatImageView ivRateApp, @NonNull Toolbar tbMain,
      @NonNull AppCompatTextView tvDefault, @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.backButton = ivBack;
    this.ivEnd = ivEnd;
    this.saveButton = ivEnd;
    this.addButton = ivEnd;
    this.ivInApp = ivInApp;
    this.ivRemoveAds = ivInApp;
    this.ivInfo = ivInfo;
    this.ivSettings = ivInfo;
    this.ivRateApp = ivRateApp;
    this.tbMain = tbMain;
    this.tvDefault = tvDefault;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvTitle = tvToolbarTitle;
    this.titleText = tvToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * Example: if ApplicationEdgeBinding passes its tbMain view and ivInApp is missing, the break
   * fires with id set to com.lorsaria.calnodex.R.id.ivInApp. The exception then propagates out of
   * the caller's bind.
   */
  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // IDs come from two R classes. ivEnd and tvToolbarTitle use the imported com.module.R, and
      // the rest are qualified with com.lorsaria.calnodex.R. Changing the import changes which ID
      // the unqualified lookups use.
      id = com.lorsaria.calnodex.R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      AppCompatImageView ivEnd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = com.lorsaria.calnodex.R.id.ivInApp;
      AppCompatImageView ivInApp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInApp == null) {
        break missingId;
      }

      id = com.lorsaria.calnodex.R.id.ivInfo;
      AppCompatImageView ivInfo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = com.lorsaria.calnodex.R.id.ivRateApp;
      AppCompatImageView ivRateApp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRateApp == null) {
        break missingId;
      }

      // Not a lookup: the root is cast directly, which throws ClassCastException if the bound view
      // is not a Toolbar. This cast runs only after the first five lookups have passed.
      Toolbar tbMain = (Toolbar) rootView;

      id = com.lorsaria.calnodex.R.id.tvDefault;
      AppCompatTextView tvDefault = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      AppCompatTextView tvToolbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ToolbarBinding((Toolbar) rootView, ivBack, ivEnd, ivInApp, ivInfo, ivRateApp,
          tbMain, tvDefault, tvToolbarTitle);
    }
    // id holds the last ID tried, from whichever resource class that lookup used, so the reported
    // name may come from either.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
