/*
 * Binds the activity_alarm_ringtone layout: a ConstraintLayout root with two buttons, five
 * guidelines, an image, a Lottie animation and two text views. Both inflate overloads build the
 * tree and pass it to bind. bind looks up each child in a fixed order and constructs the binding
 * only once all eleven are found. The first missing child stops the search, and its resource name
 * goes into a NullPointerException. Callers therefore get either a fully populated binding or an
 * exception.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

public final class AlarmRingtoneBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Private root. getRoot and getRootView both return this object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSnooze;

  @NonNull
  public final AppCompatButton btnStop;

  /**
   * The guidelines are looked up like any other child. Removing any of the five from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline gl20H;

  @NonNull
  public final Guideline gl30V;

  @NonNull
  public final Guideline gl60H;

  @NonNull
  public final Guideline gl70V;

  @NonNull
  public final Guideline gl80H;

  @NonNull
  public final AppCompatImageView ivshadow;

  @NonNull
  public final LottieAnimationView laAlarm;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AlarmRingtoneBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSnooze,
      @NonNull AppCompatButton btnStop, @NonNull Guideline gl20H, @NonNull Guideline gl30V,
      @NonNull Guideline gl60H, @NonNull Guideline gl70V, @NonNull Guideline gl80H,
      @NonNull AppCompatImageView ivshadow, @NonNull LottieAnimationView laAlarm,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSnooze = btnSnooze;
    this.btnStop = btnStop;
    this.gl20H = gl20H;
    this.gl30V = gl30V;
    this.gl60H = gl60H;
    this.gl70V = gl70V;
    this.gl80H = gl80H;
    this.ivshadow = ivshadow;
    this.laAlarm = laAlarm;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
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
  public static AlarmRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no layout params come from a container and nothing is
    // attached. The root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, and parent only lends layout params. The
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alarm_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmRingtoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Labeled block: each lookup first stores its ID in id, so after a break, id names the view
    // that was missing. Example: if btnSnooze and btnStop are found but gl20_h is not, id still
    // holds R.id.gl20_h, and the message ends with that resource name. The lookups after gl20_h
    // never run.
    missingId: {
      id = R.id.btnSnooze;
      AppCompatButton btnSnooze = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSnooze == null) {
        break missingId;
      }

      id = R.id.btnStop;
      AppCompatButton btnStop = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.gl20_h;
      Guideline gl20H = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (gl20H == null) {
        break missingId;
      }

      id = R.id.gl30_v;
      Guideline gl30V = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (gl30V == null) {
        break missingId;
      }

      id = R.id.gl60_h;
      Guideline gl60H = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (gl60H == null) {
        break missingId;
      }

      id = R.id.gl70_v;
      Guideline gl70V = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (gl70V == null) {
        break missingId;
      }

      id = R.id.gl80_h;
      Guideline gl80H = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (gl80H == null) {
        break missingId;
      }

      id = R.id.ivshadow;
      AppCompatImageView ivshadow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivshadow == null) {
        break missingId;
      }

      id = R.id.laAlarm;
      LottieAnimationView laAlarm = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (laAlarm == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new AlarmRingtoneBinding((ConstraintLayout) rootView, btnSnooze, btnStop, gl20H,
          gl30V, gl60H, gl70V, gl80H, ivshadow, laAlarm, tvTime, tvTitle);
    }
    // After a break, getResourceName turns the stored integer ID into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
