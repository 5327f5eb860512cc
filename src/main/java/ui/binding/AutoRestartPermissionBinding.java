/*
 * Binds the auto-restart permission dialog layout, whose root is a CardView, to typed references
 * for its two cards, cancel and info icons, inner container and text views. inflate inflates
 * without attaching and passes the root to bind. bind looks up each of the nine required ids in
 * order and throws on the first missing one, so an instance exists only when every view was found.
 * Apart from these final references the class keeps no state.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.lorsaria.calnodex.R;

public final class AutoRestartPermissionBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The dialog's top view, returned by getRoot; it is typed as CardView because bind casts the
   * root to that class.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Unlike rootView, this card is a descendant found by its own id, not the root itself.
   */
  @NonNull
  public final CardView cvAutoStart;

  @NonNull
  public final CardView cvSettings;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final RelativeLayout rlMiDeviceDialogView;

  @NonNull
  public final AppCompatTextView tvAutoStart;

  @NonNull
  public final AppCompatTextView tvPermissionSteps1;

  @NonNull
  public final AppCompatTextView tvPermissionSteps2;

  @NonNull
  public final AppCompatTextView tvSettings;

  private AutoRestartPermissionBinding(@NonNull CardView rootView, @NonNull CardView cvAutoStart,
      @NonNull CardView cvSettings, @NonNull AppCompatImageView ivCancel,
      @NonNull AppCompatImageView ivInfo, @NonNull RelativeLayout rlMiDeviceDialogView,
      @NonNull AppCompatTextView tvAutoStart, @NonNull AppCompatTextView tvPermissionSteps1,
      @NonNull AppCompatTextView tvPermissionSteps2, @NonNull AppCompatTextView tvSettings) {
    this.rootView = rootView;
    this.cvAutoStart = cvAutoStart;
    this.cvSettings = cvSettings;
    this.ivCancel = ivCancel;
    this.ivInfo = ivInfo;
    this.rlMiDeviceDialogView = rlMiDeviceDialogView;
    this.tvAutoStart = tvAutoStart;
    this.tvPermissionSteps1 = tvPermissionSteps1;
    this.tvPermissionSteps2 = tvPermissionSteps2;
    this.tvSettings = tvSettings;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoRestartPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null; addView then appends the layout after
   * parent's existing children.
   */
  @NonNull
  public static AutoRestartPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root rather than parent.
    View root = inflater.inflate(R.layout.dialog_auto_restart_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoRestartPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block and skips construction; the return is reached only
    // when all nine lookups succeed.
    missingId: {
      id = R.id.cvAutoStart;
      CardView cvAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (cvAutoStart == null) {
        break missingId;
      }

      id = R.id.cvSettings;
      CardView cvSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvSettings == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.rlMiDeviceDialogView;
      RelativeLayout rlMiDeviceDialogView = ViewBindings.findChildViewById(rootView, id);
      if (rlMiDeviceDialogView == null) {
        break missingId;
      }

      id = R.id.tvAutoStart;
      AppCompatTextView tvAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoStart == null) {
        break missingId;
      }

      id = R.id.tvPermissionSteps1;
      AppCompatTextView tvPermissionSteps1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionSteps1 == null) {
        break missingId;
      }

      id = R.id.tvPermissionSteps2;
      AppCompatTextView tvPermissionSteps2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionSteps2 == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      AppCompatTextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      // rootView is cast to CardView; binding a root of any other type fails here with
      // ClassCastException.
      return new AutoRestartPermissionBinding((CardView) rootView, cvAutoStart, cvSettings, ivCancel,
          ivInfo, rlMiDeviceDialogView, tvAutoStart, tvPermissionSteps1, tvPermissionSteps2,
          tvSettings);
    }
    // Example: if tvPermissionSteps2 is missing, seven lookups succeed first, id equals
    // R.id.tvPermissionSteps2 at the break, and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
