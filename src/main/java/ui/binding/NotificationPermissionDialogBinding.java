/*
 * Binds dialog_notification_listener_permission: a CardView root with an image and four text
 * views. ivDelete, tvDeleteTitle and tvDeleteDescription reuse the ID names of
 * DeleteSureDialogBinding, and the two actions are tvAllow and tvDontAllow. bind searches the five
 * children in a fixed order. It either returns a complete binding or throws a NullPointerException
 * naming the first missing ID.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

public final class NotificationPermissionDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Bound from R.id.ivDelete, the same ID name DeleteSureDialogBinding uses, so this layout's
   * image must carry that ID.
   */
  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatTextView tvAllow;

  @NonNull
  public final AppCompatTextView tvDeleteDescription;

  @NonNull
  public final AppCompatTextView tvDeleteTitle;

  @NonNull
  public final AppCompatTextView tvDontAllow;

  private NotificationPermissionDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatTextView tvAllow,
      @NonNull AppCompatTextView tvDeleteDescription, @NonNull AppCompatTextView tvDeleteTitle,
      @NonNull AppCompatTextView tvDontAllow) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvAllow = tvAllow;
    this.tvDeleteDescription = tvDeleteDescription;
    this.tvDeleteTitle = tvDeleteTitle;
    this.tvDontAllow = tvDontAllow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public CardView getRootView() {
    return rootView;
  }

  @NonNull
  public static NotificationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflater from attaching. The explicit addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_notification_listener_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPermissionDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Lookup runs ivDelete, tvAllow, tvDeleteDescription, tvDeleteTitle, tvDontAllow, each storing
    // its ID in id first. If both tvAllow and tvDontAllow are missing, only tvAllow is reported,
    // because the block stops at the first null.
    missingId: {
      id = R.id.ivDelete;
      AppCompatImageView ivDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvAllow;
      AppCompatTextView tvAllow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tvDeleteDescription;
      AppCompatTextView tvDeleteDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteDescription == null) {
        break missingId;
      }

      id = R.id.tvDeleteTitle;
      AppCompatTextView tvDeleteTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTitle == null) {
        break missingId;
      }

      id = R.id.tvDontAllow;
      AppCompatTextView tvDontAllow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDontAllow == null) {
        break missingId;
      }

      // Reached only after all five lookups return views. The root cast throws ClassCastException
      // if the root is not a CardView.
      return new NotificationPermissionDialogBinding((CardView) rootView, ivDelete, tvAllow,
          tvDeleteDescription, tvDeleteTitle, tvDontAllow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
