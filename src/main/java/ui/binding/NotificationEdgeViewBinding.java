/*
 * Binds the view_notification_edge layout, a RelativeLayout root containing one
 * CustomRecyclerView, to typed fields. inflate builds the view tree and passes the root to bind.
 * bind resolves the list by id and returns the holder, or throws a NullPointerException that names
 * the missing id. The root is exposed both through getRoot and through the public rootLayout
 * field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.module.view.CustomRecyclerView;
import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class NotificationEdgeViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRecyclerView notificationList;

  /**
   * Public alias of rootView that points to the same object, because bind passes the cast root for
   * both.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private NotificationEdgeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRecyclerView notificationList, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.notificationList = notificationList;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationEdgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. When attachToParent is true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_notification_edge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationEdgeViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The root view itself becomes rootLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rvEdgeNotification;
      // The lookup searches under the root and returns null if no descendant has
      // rvEdgeNotification.
      CustomRecyclerView notificationList =
          (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      return new NotificationEdgeViewBinding((RelativeLayout) rootView, notificationList,
          rootLayout);
    }
    // Reached only when rvEdgeNotification is missing, so that is the resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
