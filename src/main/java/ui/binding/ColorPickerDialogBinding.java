/*
 * Binds the color-picker dialog layout to typed references for the custom ColorPickerSquare, the
 * color bar and square cards, the selector and stripe images, the old and new color views and the
 * text views. inflate inflates without attaching and passes the root to bind, which resolves
 * thirteen ids in order and throws on the first absent one. The root RelativeLayout is held twice,
 * privately as rootView for getRoot and publicly as rootLayout, both pointing to the same view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.colordialog.ColorPickerSquare;

public final class ColorPickerDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own ColorPickerSquare class, so the view found under this id must be of
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ColorPickerSquare cpSquareView;

  @NonNull
  public final CardView cvColorBar;

  @NonNull
  public final CardView cvSquareView;

  @NonNull
  public final AppCompatImageView ivColorSelector;

  @NonNull
  public final ImageView ivColorStripe;

  @NonNull
  public final LinearLayout llOldNewColorState;

  @NonNull
  public final RelativeLayout rlMainColorView;

  /**
   * The same object as rootView; bind takes it from the root itself instead of looking it up by
   * id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvColor;

  @NonNull
  public final AppCompatTextView tvDone;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * These are plain View fields found by id with no narrower type, so any view class carrying
   * these ids satisfies bind.
   */
  @NonNull
  public final View viewNewColor;

  @NonNull
  public final View viewOldColor;

  @NonNull
  public final View viewOverlayColorBar;

  /**
   * The parameters put rootLayout before rlMainColorView, following the order of bind's lookups
   * rather than the order of the field declarations; keep call and signature in step when
   * reordering.
   */
  private ColorPickerDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorPickerSquare cpSquareView, @NonNull CardView cvColorBar,
      @NonNull CardView cvSquareView, @NonNull AppCompatImageView ivColorSelector,
      @NonNull ImageView ivColorStripe, @NonNull LinearLayout llOldNewColorState,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rlMainColorView,
      @NonNull AppCompatTextView tvColor, @NonNull AppCompatTextView tvDone,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewNewColor, @NonNull View viewOldColor,
      @NonNull View viewOverlayColorBar) {
    this.rootView = rootView;
    this.cpSquareView = cpSquareView;
    this.cvColorBar = cvColorBar;
    this.cvSquareView = cvSquareView;
    this.ivColorSelector = ivColorSelector;
    this.ivColorStripe = ivColorStripe;
    this.llOldNewColorState = llOldNewColorState;
    this.rootLayout = rootLayout;
    this.rlMainColorView = rlMainColorView;
    this.tvColor = tvColor;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
    this.viewNewColor = viewNewColor;
    this.viewOldColor = viewOldColor;
    this.viewOverlayColorBar = viewOverlayColorBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the dialog's own root; parent only supplies layout
    // params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cpSquareView;
      ColorPickerSquare cpSquareView = ViewBindings.findChildViewById(rootView, id);
      if (cpSquareView == null) {
        break missingId;
      }

      id = R.id.cvColorBar;
      CardView cvColorBar = ViewBindings.findChildViewById(rootView, id);
      if (cvColorBar == null) {
        break missingId;
      }

      id = R.id.cvSquareView;
      CardView cvSquareView = ViewBindings.findChildViewById(rootView, id);
      if (cvSquareView == null) {
        break missingId;
      }

      id = R.id.ivColorSelector;
      AppCompatImageView ivColorSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivColorSelector == null) {
        break missingId;
      }

      id = R.id.ivColorStripe;
      ImageView ivColorStripe = ViewBindings.findChildViewById(rootView, id);
      if (ivColorStripe == null) {
        break missingId;
      }

      id = R.id.llOldNewColorState;
      LinearLayout llOldNewColorState = ViewBindings.findChildViewById(rootView, id);
      if (llOldNewColorState == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups, so a root of the wrong type throws
      // ClassCastException before the remaining ids are checked; no null check is needed because
      // rootView is the argument itself.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rlMainColorView;
      RelativeLayout rlMainColorView = ViewBindings.findChildViewById(rootView, id);
      if (rlMainColorView == null) {
        break missingId;
      }

      id = R.id.tvColor;
      AppCompatTextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvDone;
      AppCompatTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewNewColor;
      View viewNewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewNewColor == null) {
        break missingId;
      }

      id = R.id.viewOldColor;
      View viewOldColor = ViewBindings.findChildViewById(rootView, id);
      if (viewOldColor == null) {
        break missingId;
      }

      id = R.id.viewOverlayColorBar;
      View viewOverlayColorBar = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlayColorBar == null) {
        break missingId;
      }

      // rootView is cast again for the private field; the earlier cast has already shown it is a
      // RelativeLayout.
      return new ColorPickerDialogBinding((RelativeLayout) rootView, cpSquareView, cvColorBar,
          cvSquareView, ivColorSelector, ivColorStripe, llOldNewColorState, rootLayout,
          rlMainColorView, tvColor, tvDone, tvTitle, viewNewColor, viewOldColor, viewOverlayColorBar
          );
    }
    // Example: with viewOldColor absent, eleven earlier lookups succeed, id is R.id.viewOldColor
    // at the break, and the thrown message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
