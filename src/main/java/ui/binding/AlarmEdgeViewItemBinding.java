/*
 * Wraps the item_alarm_edge_view layout and exposes its layout, switch and three text views as
 * typed, final fields. inflate builds the view tree and passes the root to bind. bind resolves
 * each child by id in a fixed order. If any child is missing, bind throws a NullPointerException
 * naming that id, so a returned instance never has an empty field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class AlarmEdgeViewItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Switch alarmSwitch;

  @NonNull
  public final AppCompatTextView alarmTimes;

  @NonNull
  public final AppCompatTextView alarmTypes;

  @NonNull
  public final AppCompatTextView date;

  private AlarmEdgeViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull Switch alarmSwitch,
      @NonNull AppCompatTextView alarmTimes, @NonNull AppCompatTextView alarmTypes,
      @NonNull AppCompatTextView date) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.alarmSwitch = alarmSwitch;
    this.alarmTimes = alarmTimes;
    this.alarmTypes = alarmTypes;
    this.date = date;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmEdgeViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. It is attached by hand below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_alarm_edge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmEdgeViewItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in this order, and the first one that is not found decides which id
      // appears in the error.
      id = R.id.rlAlarmEdgeView;
      ConstraintLayout rootLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.swAlarmOrReminder;
      Switch alarmSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (alarmSwitch == null) {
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

      // The root is cast only after all five children are found. A root that is not a
      // ConstraintLayout therefore throws ClassCastException at this point rather than earlier.
      return new AlarmEdgeViewItemBinding((ConstraintLayout) rootView, rootLayout, alarmSwitch,
          alarmTimes, alarmTypes, date);
    }
    // id holds the last id that was tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
