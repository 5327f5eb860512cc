/*
 * Binds the interval pop-up menu item layout, a LinearLayout root holding a divider image and two
 * minute-option text views. inflate inflates without attaching and hands the root to bind. bind
 * looks up the three ids in order, throws on the first absent one, and otherwise builds the
 * instance with the root cast to LinearLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.lorsaria.calnodex.R;

public final class IntervalPopUpMenuItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDividerOne;

  @NonNull
  public final AppCompatTextView tvFiveMinutes;

  @NonNull
  public final AppCompatTextView tvTenMinutes;

  private IntervalPopUpMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDividerOne, @NonNull AppCompatTextView tvFiveMinutes,
      @NonNull AppCompatTextView tvTenMinutes) {
    this.rootView = rootView;
    this.ivDividerOne = ivDividerOne;
    this.tvFiveMinutes = tvFiveMinutes;
    this.tvTenMinutes = tvTenMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntervalPopUpMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntervalPopUpMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this item's root; with attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_interval_pop_up_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntervalPopUpMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block. id then holds the missing view's id, for example
    // R.id.tvTenMinutes after the first two lookups succeed, and the code after the block reports
    // its resource name in a NullPointerException.
    missingId: {
      id = R.id.ivDividerOne;
      AppCompatImageView ivDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (ivDividerOne == null) {
        break missingId;
      }

      id = R.id.tvFiveMinutes;
      AppCompatTextView tvFiveMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveMinutes == null) {
        break missingId;
      }

      id = R.id.tvTenMinutes;
      AppCompatTextView tvTenMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvTenMinutes == null) {
        break missingId;
      }

      return new IntervalPopUpMenuItemBinding((LinearLayout) rootView, ivDividerOne, tvFiveMinutes,
          tvTenMinutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
