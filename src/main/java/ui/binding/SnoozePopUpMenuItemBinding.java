/*
 * Binds the snooze pop-up menu item layout, a LinearLayout root with a divider image and two text
 * views. bind resolves the three ids in order and throws on the first missing view, so it never
 * builds a partial instance. inflate inflates without attaching and delegates to bind.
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

public final class SnoozePopUpMenuItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDividerOne;

  @NonNull
  public final AppCompatTextView tvFiveTimes;

  @NonNull
  public final AppCompatTextView tvThreeTimes;

  private SnoozePopUpMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDividerOne, @NonNull AppCompatTextView tvFiveTimes,
      @NonNull AppCompatTextView tvThreeTimes) {
    this.rootView = rootView;
    this.ivDividerOne = ivDividerOne;
    this.tvFiveTimes = tvFiveTimes;
    this.tvThreeTimes = tvThreeTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnoozePopUpMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnoozePopUpMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned root as this item; parent, if any, only
    // gives layout params, and attaching to it happens explicitly below.
    View root = inflater.inflate(R.layout.layout_snooze_pop_up_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnoozePopUpMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDividerOne;
      AppCompatImageView ivDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (ivDividerOne == null) {
        break missingId;
      }

      id = R.id.tvFiveTimes;
      AppCompatTextView tvFiveTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveTimes == null) {
        break missingId;
      }

      id = R.id.tvThreeTimes;
      AppCompatTextView tvThreeTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeTimes == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed, so a root of
      // another type throws ClassCastException here.
      return new SnoozePopUpMenuItemBinding((LinearLayout) rootView, ivDividerOne, tvFiveTimes,
          tvThreeTimes);
    }
    // id names the first lookup that returned null; for example, if only tvThreeTimes is missing,
    // id is R.id.tvThreeTimes and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
