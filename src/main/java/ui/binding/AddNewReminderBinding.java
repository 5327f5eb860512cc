/*
 * Connects the add-reminder screen layout to typed references for its time pickers, title field,
 * vibrate switch, alarm-type and weekday labels, and to nested bindings for the ads block and
 * toolbar. Callers get an instance from inflate, which inflates the layout and passes its root to
 * bind, or from bind on a root that is already inflated. bind looks up each required view by id in
 * a fixed order and throws on the first one that is absent, so a constructed instance holds only
 * non-null references. All fields are final and set once in the private constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lorsaria.calnodex.R;

public final class AddNewReminderBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the same object that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberPicker amPmPicker;

  @NonNull
  public final AppCompatEditText edtReminderTitle;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final LinearLayoutCompat llAlarmType;

  @NonNull
  public final LinearLayoutCompat llAlarmTypes;

  @NonNull
  public final ConstraintLayout llPicker;

  @NonNull
  public final ConstraintLayout llSelectDay;

  @NonNull
  public final NumberPicker minutePicker;

  /**
   * Holds a nested binding for the included ads layout rather than a raw view; the include's own
   * children are reached through this binding.
   */
  @NonNull
  public final AdsLayoutBinding rlAds;

  @NonNull
  public final RelativeLayout rlVibrate;

  @NonNull
  public final SwitchCompat swVibrate;

  /**
   * Nested binding for the toolbar include, whose id comes from com.module.R instead of this app's
   * R class.
   */
  @NonNull
  public final ToolbarBinding tbMain;

  /**
   * A second name for the toolbar binding; the constructor assigns it the same instance as tbMain,
   * so the two fields always refer to one object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvAlarmType;

  @NonNull
  public final AppCompatTextView tvCustom;

  @NonNull
  public final AppCompatTextView tvFriday;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvMinute;

  @NonNull
  public final AppCompatTextView tvMonday;

  @NonNull
  public final AppCompatTextView tvRingOnce;

  @NonNull
  public final AppCompatTextView tvSaturday;

  @NonNull
  public final AppCompatTextView tvSunday;

  @NonNull
  public final AppCompatTextView tvThursday;

  @NonNull
  public final AppCompatTextView tvTuesday;

  @NonNull
  public final AppCompatTextView tvVibrate;

  @NonNull
  public final AppCompatTextView tvWednesday;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AddNewReminderBinding(@NonNull RelativeLayout rootView, @NonNull NumberPicker amPmPicker,
      @NonNull AppCompatEditText edtReminderTitle, @NonNull NumberPicker hourPicker,
      @NonNull LinearLayoutCompat llAlarmType, @NonNull LinearLayoutCompat llAlarmTypes,
      @NonNull ConstraintLayout llPicker, @NonNull ConstraintLayout llSelectDay,
      @NonNull NumberPicker minutePicker, @NonNull AdsLayoutBinding rlAds,
      @NonNull RelativeLayout rlVibrate, @NonNull SwitchCompat swVibrate,
      @NonNull ToolbarBinding tbMain, @NonNull AppCompatTextView tvAlarmType,
      @NonNull AppCompatTextView tvCustom, @NonNull AppCompatTextView tvFriday,
      @NonNull AppCompatTextView tvHour, @NonNull AppCompatTextView tvMinute,
      @NonNull AppCompatTextView tvMonday, @NonNull AppCompatTextView tvRingOnce,
      @NonNull AppCompatTextView tvSaturday, @NonNull AppCompatTextView tvSunday,
      @NonNull AppCompatTextView tvThursday, @NonNull AppCompatTextView tvTuesday,
      @NonNull AppCompatTextView tvVibrate, @NonNull AppCompatTextView tvWednesday) {
    this.rootView = rootView;
    this.amPmPicker = amPmPicker;
    this.edtReminderTitle = edtReminderTitle;
    this.hourPicker = hourPicker;
    this.llAlarmType = llAlarmType;
    this.llAlarmTypes = llAlarmTypes;
    this.llPicker = llPicker;
    this.llSelectDay = llSelectDay;
    this.minutePicker = minutePicker;
    this.rlAds = rlAds;
    this.rlVibrate = rlVibrate;
    this.swVibrate = swVibrate;
    this.tbMain = tbMain;
    // There is no separate toolbar argument; this field is filled from tbMain.
    this.toolbar = tbMain;
    this.tvAlarmType = tvAlarmType;
    this.tvCustom = tvCustom;
    this.tvFriday = tvFriday;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvMonday = tvMonday;
    this.tvRingOnce = tvRingOnce;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvVibrate = tvVibrate;
    this.tvWednesday = tvWednesday;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static AddNewReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call throws a NullPointerException.
   */
  @NonNull
  public static AddNewReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and the
    // returned view is this layout's own root; attaching, when asked for, is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_add_new_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static AddNewReminderBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labeled block, which skips construction and falls through
    // to the exception below; reaching the return means every required view was found.
    missingId: {
      id = R.id.amPmPicker;
      // findChildViewById searches the views under rootView by id and returns null when none
      // matches; the result is cast to the variable's type, so a view of a different class with
      // this id fails with ClassCastException.
      NumberPicker amPmPicker = ViewBindings.findChildViewById(rootView, id);
      if (amPmPicker == null) {
        break missingId;
      }

      id = R.id.edtReminderTitle;
      AppCompatEditText edtReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtReminderTitle == null) {
        break missingId;
      }

      id = R.id.hourPicker;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.llAlarmType;
      LinearLayoutCompat llAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmType == null) {
        break missingId;
      }

      id = R.id.llAlarmTypes;
      LinearLayoutCompat llAlarmTypes = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmTypes == null) {
        break missingId;
      }

      id = R.id.llPicker;
      ConstraintLayout llPicker = ViewBindings.findChildViewById(rootView, id);
      if (llPicker == null) {
        break missingId;
      }

      id = R.id.llSelectDay;
      ConstraintLayout llSelectDay = ViewBindings.findChildViewById(rootView, id);
      if (llSelectDay == null) {
        break missingId;
      }

      id = R.id.minutePicker;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup, so it executes even if a later id turns out
      // to be missing, and any exception it throws leaves this method directly instead of through
      // the missing-id path.
      AdsLayoutBinding binding_rlAds = AdsLayoutBinding.bind(rlAds);

      id = R.id.rlVibrate;
      RelativeLayout rlVibrate = ViewBindings.findChildViewById(rootView, id);
      if (rlVibrate == null) {
        break missingId;
      }

      id = R.id.swVibrate;
      SwitchCompat swVibrate = ViewBindings.findChildViewById(rootView, id);
      if (swVibrate == null) {
        break missingId;
      }

      // Only this lookup takes its id from com.module.R; every other id in this method comes from
      // the app's own R class.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

      id = R.id.tvAlarmType;
      AppCompatTextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmType == null) {
        break missingId;
      }

      id = R.id.tvCustom;
      AppCompatTextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tvFriday;
      AppCompatTextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tvHour;
      AppCompatTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      AppCompatTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvMonday;
      AppCompatTextView tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tvRingOnce;
      AppCompatTextView tvRingOnce = ViewBindings.findChildViewById(rootView, id);
      if (tvRingOnce == null) {
        break missingId;
      }

      id = R.id.tvSaturday;
      AppCompatTextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tvSunday;
      AppCompatTextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tvThursday;
      AppCompatTextView tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tvTuesday;
      AppCompatTextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tvVibrate;
      AppCompatTextView tvVibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvVibrate == null) {
        break missingId;
      }

      id = R.id.tvWednesday;
      AppCompatTextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesday == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all child lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new AddNewReminderBinding((RelativeLayout) rootView, amPmPicker, edtReminderTitle,
          hourPicker, llAlarmType, llAlarmTypes, llPicker, llSelectDay, minutePicker,
          binding_rlAds, rlVibrate, swVibrate, binding_tbMain, tvAlarmType, tvCustom, tvFriday,
          tvHour, tvMinute, tvMonday, tvRingOnce, tvSaturday, tvSunday, tvThursday, tvTuesday,
          tvVibrate, tvWednesday);
    }
    // getResourceName turns the id into its full resource name for the message; for example, if
    // hourPicker is absent, the first two lookups succeed, id is R.id.hourPicker at the break, and
    // the message ends with that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
