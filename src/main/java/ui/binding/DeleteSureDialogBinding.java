/*
 * Binds dialog_delete_sure: a CardView root holding an image and four text views (title,
 * description, no and yes). bind looks up the five children in field order and returns a binding
 * only when all are present. The first missing child breaks out of the labeled block, and its
 * resource name is thrown in a NullPointerException. The inflate overloads differ only in whether
 * a parent supplies layout params and receives the root.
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

import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

public final class DeleteSureDialogBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The CardView root. getRoot and getRootView return this same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatTextView tvDeleteDescription;

  @NonNull
  public final AppCompatTextView tvDeleteTitle;

  @NonNull
  public final AppCompatTextView tvNo;

  @NonNull
  public final AppCompatTextView tvYes;

  private DeleteSureDialogBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatTextView tvDeleteDescription, @NonNull AppCompatTextView tvDeleteTitle,
      @NonNull AppCompatTextView tvNo, @NonNull AppCompatTextView tvYes) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvDeleteDescription = tvDeleteDescription;
    this.tvDeleteTitle = tvDeleteTitle;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public CardView getRootView() {
    return rootView;
  }

  @NonNull
  public static DeleteSureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached, and its layout params are not
    // taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteSureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while parent still lends layout params. The addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteSureDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Example: if ivDelete, tvDeleteDescription and tvDeleteTitle are found but tvNo is missing,
    // id equals R.id.tvNo at the break, and the message names that view. tvYes is never searched.
    missingId: {
      id = R.id.ivDelete;
      AppCompatImageView ivDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvDeleteDescription;
      AppCompatTextView tvDeleteDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteDescription == null) {
        break missingId;
      }

      id = R.id.tvDeleteTitle;
      AppCompatTextView tvDeleteTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTitle == null) {
        break missingId;
      }

      id = R.id.tvNo;
      AppCompatTextView tvNo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvYes;
      AppCompatTextView tvYes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a CardView.
      return new DeleteSureDialogBinding((CardView) rootView, ivDelete, tvDeleteDescription,
          tvDeleteTitle, tvNo, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
