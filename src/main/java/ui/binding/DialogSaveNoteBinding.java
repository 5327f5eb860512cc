/*
 * Binds the dialog_save_note layout, whose root is a CardView holding an icon, a title, a
 * description and two text views bound as cancel and discard choices. inflate builds the view tree
 * and hands it to bind. bind finds the five children in a fixed order and either returns a binding
 * or throws a NullPointerException naming the first missing id.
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
public final class DialogSaveNoteBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Typed as CardView, so getRoot returns the card itself.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Bound from ivDelete, the same id used by the remove-item dialog. Here it is looked up inside
   * dialog_save_note instead.
   */
  @NonNull
  public final AppCompatImageView deleteIcon;

  /**
   * Bound from tvCancel.
   */
  @NonNull
  public final AppCompatTextView cancelText;

  /**
   * Bound from tvDeleteDescription. deleteTitle below comes from tvDeleteTitle, so these field
   * names follow the ids.
   */
  @NonNull
  public final AppCompatTextView deleteDescription;

  @NonNull
  public final AppCompatTextView deleteTitle;

  /**
   * Bound from tvDiscard.
   */
  @NonNull
  public final AppCompatTextView discardText;

  private DialogSaveNoteBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView deleteIcon, @NonNull AppCompatTextView cancelText,
      @NonNull AppCompatTextView deleteDescription, @NonNull AppCompatTextView deleteTitle,
      @NonNull AppCompatTextView discardText) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.cancelText = cancelText;
    this.deleteDescription = deleteDescription;
    this.deleteTitle = deleteTitle;
    this.discardText = discardText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the next line adds
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_save_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveNoteBinding bind(@NonNull View rootView) {
    // id is set before each lookup. After a break it names the first missing child, and later
    // children are not checked.
    int id;
    missingId: {
      id = R.id.ivDelete;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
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

      id = R.id.tvDiscard;
      AppCompatTextView discardText = ViewBindings.findChildViewById(rootView, id);
      if (discardText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, even after all five
      // children were found.
      return new DialogSaveNoteBinding((CardView) rootView, deleteIcon, cancelText,
          deleteDescription, deleteTitle, discardText);
    }
    // For example, if tvDiscard is absent, the message ends with the full resource name that
    // getResourceName returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
