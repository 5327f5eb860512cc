/*
 * Wraps the activity_exit layout: the text views btnNo and btnYes, an image, a title and message,
 * a backdrop view, and three RelativeLayouts, one of which is the root itself. inflate, with or
 * without a parent, builds the tree unattached and passes it to bind. bind looks up each child in
 * turn and fills the private constructor. A missing child ends bind with a NullPointerException
 * naming its id.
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

public final class ExitActivityBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnNo;

  @NonNull
  public final AppCompatTextView btnYes;

  @NonNull
  public final AppCompatImageView ivExit;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlExitActivityRoot;

  /**
   * Same object as rootView: bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlExitRoot;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Looked up with R.id.view; the field name and the layout id differ, so search the layout for
   * the id view, not viewBackdrop.
   */
  @NonNull
  public final View viewBackdrop;

  private ExitActivityBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView btnNo,
      @NonNull AppCompatTextView btnYes, @NonNull AppCompatImageView ivExit,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlExitActivityRoot,
      @NonNull RelativeLayout rlExitRoot, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewBackdrop) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivExit = ivExit;
    this.rlContent = rlContent;
    this.rlExitActivityRoot = rlExitActivityRoot;
    this.rlExitRoot = rlExitRoot;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.viewBackdrop = viewBackdrop;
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
  public static ExitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attaching, so bind receives the new root rather than the
    // parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitActivityBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, for the error message below.
    int id;
    missingId: {
      id = R.id.btnNo;
      AppCompatTextView btnNo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatTextView btnYes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ivExit;
      AppCompatImageView ivExit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlExitActivityRoot;
      RelativeLayout rlExitActivityRoot = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlExitActivityRoot == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches below the root, so the root is taken by a cast
      // and id keeps its previous value; rlExitActivityRoot is a separate child found by id.
      RelativeLayout rlExitRoot = (RelativeLayout) rootView;

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A missing backdrop makes the error report the name view, not viewBackdrop.
      id = R.id.view;
      View viewBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (viewBackdrop == null) {
        break missingId;
      }

      return new ExitActivityBinding((RelativeLayout) rootView, btnNo, btnYes, ivExit, rlContent,
          rlExitActivityRoot, rlExitRoot, tvMessage, tvTitle, viewBackdrop);
    }
    // id holds the last id tried, for example R.id.tvTitle when the message was found but the
    // title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
