/*
 * Binds the dialog_remove_item layout, whose root is a CardView holding an icon, a title, a
 * description and two text views bound as yes and no choices. inflate builds the view tree and
 * passes it to bind. bind finds the five children in a fixed order and either returns a binding or
 * throws a NullPointerException naming the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.lorsaria.calnodex.R;

/**
 * Binding class for view.
 */
public final class DialogRemoveItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Typed as CardView, so getRoot returns the card itself rather than a RelativeLayout as in the
   * screen bindings.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Bound from ivDelete. The two text fields below come from tvDeleteDescription and
   * tvDeleteTitle.
   */
  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final AppCompatTextView deleteDescription;

  @NonNull
  public final AppCompatTextView deleteTitle;

  /**
   * noText is bound from tvNo and yesText from tvYes.
   */
  @NonNull
  public final AppCompatTextView noText;

  @NonNull
  public final AppCompatTextView yesText;

  private DialogRemoveItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView deleteIcon, @NonNull AppCompatTextView deleteDescription,
      @NonNull AppCompatTextView deleteTitle, @NonNull AppCompatTextView noText,
      @NonNull AppCompatTextView yesText) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.deleteDescription = deleteDescription;
    this.deleteTitle = deleteTitle;
    this.noText = noText;
    this.yesText = yesText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the next line adds
    // it, so parent must not be null.
    View root = inflater.inflate(R.layout.dialog_remove_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves id naming the first child that was not found.
    // Children after it are not searched.
    int id;
    missingId: {
      id = R.id.ivDelete;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.tvDeleteDescription;
      AppCompatTextView deleteDescription = ViewBindings.findChildViewById(rootView, id);
      if (deleteDescription == null) {
        break missingId;
      }

      id = R.id.tvDeleteTitle;
      AppCompatTextView deleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteTitle == null) {
        break missingId;
      }

      id = R.id.tvNo;
      AppCompatTextView noText = ViewBindings.findChildViewById(rootView, id);
      if (noText == null) {
        break missingId;
      }

      id = R.id.tvYes;
      AppCompatTextView yesText = ViewBindings.findChildViewById(rootView, id);
      if (yesText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, even when all five
      // children are present.
      return new DialogRemoveItemBinding((CardView) rootView, deleteIcon, deleteDescription,
          deleteTitle, noText, yesText);
    }
    // For example, a layout without tvYes produces a message ending with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
