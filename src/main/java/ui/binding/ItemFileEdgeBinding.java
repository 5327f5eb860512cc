/*
 * Binds the item_file_edge layout, whose root is a ConstraintLayout holding a card, two image
 * views, a remove image and a name text, to typed final fields. inflate builds the view tree,
 * optionally attaches it itself, then hands it to bind. bind looks up every required child by id
 * and either returns a complete binding or throws, so callers never see a binding with a null
 * field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsaria.calnodex.R;

public final class ItemFileEdgeBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final CardView documentCard;

    @androidx.annotation.NonNull
    public final AppCompatImageView documentIcon;

    @androidx.annotation.NonNull
    public final AppCompatImageView documentImage;

    @androidx.annotation.NonNull
    public final AppCompatTextView documentName;

    @androidx.annotation.NonNull
    public final AppCompatImageView removeDocumentButton;

    /**
     * Parameters follow bind's lookup order, not field order: documentImage receives the view with
     * id ivDocument and documentIcon the one with ivDocumentIcon. Swapping two AppCompatImageView
     * arguments would still compile but would bind the wrong views.
     */
    private ItemFileEdgeBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull CardView documentCard, @androidx.annotation.NonNull AppCompatImageView documentImage, @androidx.annotation.NonNull AppCompatImageView documentIcon, @androidx.annotation.NonNull AppCompatImageView removeDocumentButton, @androidx.annotation.NonNull AppCompatTextView documentName) {
        this.rootView = rootView;
        this.documentCard = documentCard;
        this.documentImage = documentImage;
        this.documentIcon = documentIcon;
        this.removeDocumentButton = removeDocumentButton;
        this.documentName = documentName;
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemFileEdgeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the call return the new root instead of the
        // parent. Passing parent still lets the inflater build matching layout params.
        View root = inflater.inflate(R.layout.item_file_edge, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemFileEdgeBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is reassigned before each lookup, so after a null result it holds the id of the first
        // view that was not found.
        int id;
        missingId:
        {
            id = R.id.cvDocument;
            // The nested checks stop at the first null. Control then leaves the labeled block and
            // reaches the throw with id still set.
            CardView cvDocument = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cvDocument != null) {
                id = R.id.ivDocument;
                AppCompatImageView ivDocument = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (ivDocument != null) {
                    id = R.id.ivDocumentIcon;
                    AppCompatImageView ivDocumentIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (ivDocumentIcon != null) {
                        id = R.id.ivRemoveDocument;
                        AppCompatImageView ivRemoveDocument = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (ivRemoveDocument != null) {
                            id = R.id.tvDocumentName;
                            AppCompatTextView tvDocumentName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (tvDocumentName != null) {
                                // The cast requires the layout's top-level view to be a
                                // ConstraintLayout; any other type throws ClassCastException here.
                                return new ItemFileEdgeBinding((ConstraintLayout) rootView, cvDocument, ivDocument, ivDocumentIcon, ivRemoveDocument, tvDocumentName);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:id/name form, so the exception names
        // the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
