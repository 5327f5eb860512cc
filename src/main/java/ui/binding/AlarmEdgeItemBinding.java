/*
 * Wraps the item_alarm_edge layout so callers get typed, non-null references to its switch, three
 * text views and two layouts instead of looking each one up by id. inflate builds the view tree
 * and passes its root to bind. bind looks up each required child in a fixed order and creates the
 * holder only when every one is found. The first id that is not found ends the lookup and is
 * reported by resource name in a NullPointerException.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class AlarmEdgeItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout alarmEdgeView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwitchCompat alarmOrReminderSwitch;

  @NonNull
  public final AppCompatTextView alarmTimes;

  @NonNull
  public final AppCompatTextView alarmTypes;

  @NonNull
  public final AppCompatTextView date;

  private AlarmEdgeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alarmEdgeView, @NonNull ConstraintLayout rootLayout,
      @NonNull SwitchCompat alarmOrReminderSwitch, @NonNull AppCompatTextView alarmTimes,
      @NonNull AppCompatTextView alarmTypes, @NonNull AppCompatTextView date) {
    this.rootView = rootView;
    this.alarmEdgeView = alarmEdgeView;
    this.rootLayout = rootLayout;
    this.alarmOrReminderSwitch = alarmOrReminderSwitch;
    this.alarmTimes = alarmTimes;
    this.alarmTypes = alarmTypes;
    this.date = date;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmEdgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent,
    // while this method does the adding itself. parent must be non-null whenever attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_alarm_edge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmEdgeItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is cast, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before any id is checked.
      ConstraintLayout alarmEdgeView = (ConstraintLayout) rootView;

      id = R.id.rlAlarmEdgeView;
      // Each lookup searches the views below rootView. A null result skips the remaining lookups
      // and leaves id naming the view that was not found.
      ConstraintLayout rootLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.swAlarmOrReminder;
      SwitchCompat alarmOrReminderSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (alarmOrReminderSwitch == null) {
        break missingId;
      }

      id = R.id.tvAlarmTimes;
      AppCompatTextView alarmTimes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (alarmTimes == null) {
        break missingId;
      }

      id = R.id.tvAlarmTypess;
      AppCompatTextView alarmTypes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (alarmTypes == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView date = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      return new AlarmEdgeItemBinding((ConstraintLayout) rootView, alarmEdgeView, rootLayout,
          alarmOrReminderSwitch, alarmTimes, alarmTypes, date);
    }
    // For example, if tvAlarmTimes is absent after rlAlarmEdgeView and swAlarmOrReminder were
    // found, id still holds tvAlarmTimes, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
