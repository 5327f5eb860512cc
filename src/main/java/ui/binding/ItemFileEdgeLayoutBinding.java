/*
 * Gives typed access to the item_file_edge_layout views: a ConstraintLayout root, a card, two
 * image views, a remove image and a name text. inflate creates the tree and passes it on. bind
 * resolves each child by id in a fixed sequence and builds the binding only when all five are
 * present. On the first absent view it throws a NullPointerException naming that view's resource.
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

public final class ItemFileEdgeLayoutBinding implements androidx.viewbinding.ViewBinding {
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
     * Arguments arrive in lookup order: ivDocument feeds documentImage and ivDocumentIcon feeds
     * documentIcon. The two image parameters share a type, so their order must match the bind call
     * exactly.
     */
    private ItemFileEdgeLayoutBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull CardView documentCard, @androidx.annotation.NonNull AppCompatImageView documentImage, @androidx.annotation.NonNull AppCompatImageView documentIcon, @androidx.annotation.NonNull AppCompatImageView removeDocumentButton, @androidx.annotation.NonNull AppCompatTextView documentName) {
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
    public static ItemFileEdgeLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The last argument is always false, so the inflater itself never attaches the view. The
        // returned View is then the inflated root, which bind requires.
        View root = inflater.inflate(R.layout.item_file_edge_layout, parent, false);
        // Attaching is done by hand so that bind still receives the child root. A null parent is
        // not allowed on this path.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemFileEdgeLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        // id tracks the lookup in progress. For example, if cvDocument and ivDocument exist but
        // ivDocumentIcon does not, id is R.id.ivDocumentIcon when the throw runs.
        int id;
        missingId:
        {
            id = R.id.cvDocument;
            // A lookup that misses returns null. Every later lookup is skipped, and execution
            // falls out of the missingId block.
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
                                // Reaching this line means all five lookups succeeded. rootView
                                // must be a ConstraintLayout, or the cast fails.
                                return new ItemFileEdgeLayoutBinding((ConstraintLayout) rootView, cvDocument, ivDocument, ivDocumentIcon, ivRemoveDocument, tvDocumentName);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only views that were not found reach this throw; a successful bind always returns from
        // inside the block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
