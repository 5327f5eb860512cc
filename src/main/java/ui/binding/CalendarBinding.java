/*
 * Binds the activity_calender_edge layout: a RelativeLayout root holding a guideline, a
 * CustomRecyclerView list, a no-event text, a preview text, and nested bindings for the ads and
 * toolbar areas. inflate builds the view tree and hands it to bind. bind finds each required child
 * in a fixed order and builds the nested bindings from the views it finds. The first child it
 * cannot find ends the search and is reported by name in a NullPointerException.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.common.module.view.CustomRecyclerView;
import com.lorsaria.calnodex.R;

/**
 * Binding class for view.
 */
public final class CalendarBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from id gl_50.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Built by AdsLayoutBinding.bind from the rlAds child, and only after that child is found.
   */
  @NonNull
  public final AdsLayoutBinding ads;

  /**
   * Bound from id rvCalender.
   */
  @NonNull
  public final CustomRecyclerView calendarList;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Bound from tvNoEventFound. It is a plain TextView, unlike preview, which is an
   * AppCompatTextView.
   */
  @NonNull
  public final TextView noEventText;

  @NonNull
  public final AppCompatTextView preview;

  private CalendarBinding(@NonNull RelativeLayout rootView, @NonNull Guideline guideline,
      @NonNull AdsLayoutBinding ads, @NonNull CustomRecyclerView calendarList,
      @NonNull ToolbarBinding toolbar, @NonNull TextView noEventText,
      @NonNull AppCompatTextView preview) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ads = ads;
    this.calendarList = calendarList;
    this.toolbar = toolbar;
    this.noEventText = noEventText;
    this.preview = preview;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the next line adds
    // it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_calender_edge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it holds the first missing id. Later
    // views are not checked.
    int id;
    missingId: {
      id = R.id.gl_50;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdsLayoutBinding ads = AdsLayoutBinding.bind(rlAds);

      id = R.id.rvCalender;
      CustomRecyclerView calendarList = ViewBindings.findChildViewById(rootView, id);
      if (calendarList == null) {
        break missingId;
      }

      // Unlike the other ids, this one comes from com.module. The found view is passed to
      // ToolbarBinding.bind.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(tbMain);

      id = R.id.tvNoEventFound;
      TextView noEventText = ViewBindings.findChildViewById(rootView, id);
      if (noEventText == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      AppCompatTextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new CalendarBinding((RelativeLayout) rootView, guideline, ads, calendarList, toolbar,
          noEventText, preview);
    }
    // For example, if tvNoEventFound is absent, the message ends with that resource's full name as
    // returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
