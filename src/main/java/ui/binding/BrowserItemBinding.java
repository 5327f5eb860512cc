/*
 * Wraps the item_browser layout, exposing its background image, the RelativeLayout holding the
 * item, and the initial and name labels as typed fields. inflate creates the tree unattached, adds
 * it to the parent only on request, and passes it to bind. bind looks up the four children and
 * builds the instance through the private constructor. Lookups stop at the first absent id and
 * throw a NullPointerException that names it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

public final class BrowserItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBrowserBackground;

  @NonNull
  public final RelativeLayout rlBrowserItem;

  @NonNull
  public final AppCompatTextView tvBrowserInitial;

  @NonNull
  public final AppCompatTextView tvBrowserName;

  private BrowserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBrowserBackground, @NonNull RelativeLayout rlBrowserItem,
      @NonNull AppCompatTextView tvBrowserInitial, @NonNull AppCompatTextView tvBrowserName) {
    this.rootView = rootView;
    this.ivBrowserBackground = ivBrowserBackground;
    this.rlBrowserItem = rlBrowserItem;
    this.tvBrowserInitial = tvBrowserInitial;
    this.tvBrowserName = tvBrowserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static BrowserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; with false, parent only supplies
    // layout params to the inflater.
    View root = inflater.inflate(R.layout.item_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, for the error message below.
    int id;
    missingId: {
      id = R.id.ivBrowserBackground;
      AppCompatImageView ivBrowserBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBrowserBackground == null) {
        break missingId;
      }

      id = R.id.rlBrowserItem;
      // A view with this id that is not a RelativeLayout fails this cast with a ClassCastException
      // rather than the missing-view error.
      RelativeLayout rlBrowserItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBrowserItem == null) {
        break missingId;
      }

      id = R.id.tvBrowserInitial;
      AppCompatTextView tvBrowserInitial = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBrowserInitial == null) {
        break missingId;
      }

      id = R.id.tvBrowserName;
      AppCompatTextView tvBrowserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBrowserName == null) {
        break missingId;
      }

      return new BrowserItemBinding((ConstraintLayout) rootView, ivBrowserBackground,
          rlBrowserItem, tvBrowserInitial, tvBrowserName);
    }
    // Reached only through a break: id still holds the lookup that returned null, for example
    // R.id.tvBrowserName when the first three were found, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
