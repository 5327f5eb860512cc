/*
 * Gives typed access to the item_application layout: an icon, a name label and a RelativeLayout
 * container. inflate builds the view tree and delegates to bind. bind resolves the three children
 * in order and builds the holder only when all three are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

/** @noinspection ALL*/
public final class ApplicationItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final RelativeLayout appItem;

  @NonNull
  public final AppCompatTextView appName;

  private ApplicationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appIcon, @NonNull RelativeLayout appItem,
      @NonNull AppCompatTextView appName) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appItem = appItem;
    this.appName = appName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The order icon, item, then name decides which id is reported when more than one is
      // missing.
      id = R.id.ivAppIcon;
      AppCompatImageView appIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.rlAppItem;
      RelativeLayout appItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (appItem == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      AppCompatTextView appName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // The root cast happens last, so a root of the wrong type is detected only after every child
      // lookup succeeds.
      return new ApplicationItemBinding((ConstraintLayout) rootView, appIcon, appItem, appName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
