/*
 * Binds dialog_permission: a RelativeLayout root with an image, two action text views, and title
 * and info text views. bind looks up four text and image children by ID in a fixed order.
 * rlPermission is not looked up but taken from the root, so the root fills both roles. Any missing
 * child breaks out of the labeled block, and its resource name goes into a NullPointerException.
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

import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

public final class PermissionDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivPermission;

  /**
   * Same object as the private rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout rlPermission;

  @NonNull
  public final AppCompatTextView tvAllow;

  @NonNull
  public final AppCompatTextView tvDeny;

  @NonNull
  public final AppCompatTextView tvPermissionInfo;

  @NonNull
  public final AppCompatTextView tvPermissionTitle;

  private PermissionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivPermission, @NonNull RelativeLayout rlPermission,
      @NonNull AppCompatTextView tvAllow, @NonNull AppCompatTextView tvDeny,
      @NonNull AppCompatTextView tvPermissionInfo, @NonNull AppCompatTextView tvPermissionTitle) {
    this.rootView = rootView;
    this.ivPermission = ivPermission;
    this.rlPermission = rlPermission;
    this.tvAllow = tvAllow;
    this.tvDeny = tvDeny;
    this.tvPermissionInfo = tvPermissionInfo;
    this.tvPermissionTitle = tvPermissionTitle;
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
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params without attaching. The attach below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Example: if ivPermission is found but tvAllow is missing, id is R.id.tvAllow when the break
    // fires. The message names tvAllow, and tvDeny onward are never searched.
    missingId: {
      id = R.id.ivPermission;
      AppCompatImageView ivPermission = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      // rlPermission is the root itself, not a lookup result. This cast throws ClassCastException
      // if the layout root is not a RelativeLayout, before the remaining lookups run.
      RelativeLayout rlPermission = (RelativeLayout) rootView;

      id = R.id.tvAllow;
      AppCompatTextView tvAllow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tvDeny;
      AppCompatTextView tvDeny = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeny == null) {
        break missingId;
      }

      id = R.id.tvPermissionInfo;
      AppCompatTextView tvPermissionInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionInfo == null) {
        break missingId;
      }

      id = R.id.tvPermissionTitle;
      AppCompatTextView tvPermissionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // Reached only when all four ID lookups succeed.
      return new PermissionDialogBinding((RelativeLayout) rootView, ivPermission, rlPermission,
          tvAllow, tvDeny, tvPermissionInfo, tvPermissionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
