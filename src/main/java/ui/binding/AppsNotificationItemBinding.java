/*
 * Wraps the item_apps_for_notification layout so callers reach its icon, switch, label and two
 * plain views through typed fields instead of repeated id lookups. inflate builds the view tree
 * without attaching it, adds it to the parent only on request, and hands it to bind. bind resolves
 * each child by id and is the only caller of the private constructor. A missing child stops
 * construction with a NullPointerException that names that id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

public final class AppsNotificationItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAppsIcon;

  @NonNull
  public final SwitchCompat swSelectedApps;

  @NonNull
  public final AppCompatTextView tvAppsForNotification;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewLine;

  private AppsNotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAppsIcon, @NonNull SwitchCompat swSelectedApps,
      @NonNull AppCompatTextView tvAppsForNotification, @NonNull View viewDivider,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAppsIcon = ivAppsIcon;
    this.swSelectedApps = swSelectedApps;
    this.tvAppsForNotification = tvAppsForNotification;
    this.viewDivider = viewDivider;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot.
   */
  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static AppsNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; attachToParent true requires a non-null parent, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.item_apps_for_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppsNotificationItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, for the error message below.
    int id;
    // The checks run in field order and stop at the first null, so with the icon present and the
    // switch absent, id is left at R.id.swSelectedApps and the error names that view, never a
    // later one.
    missingId: {
      id = R.id.ivAppsIcon;
      AppCompatImageView ivAppsIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAppsIcon == null) {
        break missingId;
      }

      id = R.id.swSelectedApps;
      SwitchCompat swSelectedApps = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (swSelectedApps == null) {
        break missingId;
      }

      id = R.id.tvAppsForNotification;
      AppCompatTextView tvAppsForNotification = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppsForNotification == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new AppsNotificationItemBinding((ConstraintLayout) rootView, ivAppsIcon,
          swSelectedApps, tvAppsForNotification, viewDivider, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
