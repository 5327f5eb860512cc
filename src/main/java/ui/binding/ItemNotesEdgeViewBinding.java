/*
 * Provides typed references into the item_notes_edge_view layout: a RelativeLayout root with a
 * remove image, an inner RelativeLayout and name and description text views. inflate builds the
 * tree and passes it to bind. bind checks the four required children in a fixed order. It returns
 * a fully set binding or throws naming the first view it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorsaria.calnodex.R;

public final class ItemNotesEdgeViewBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final RelativeLayout innerLayout;

    @androidx.annotation.NonNull
    public final AppCompatTextView notesDescription;

    @androidx.annotation.NonNull
    public final AppCompatTextView notesName;

    @androidx.annotation.NonNull
    public final AppCompatImageView removeNotesButton;

    /**
     * The view found under rlInner is stored as innerLayout. Arguments follow lookup order, and
     * the two text-view parameters share a type, so their positions matter.
     */
    private ItemNotesEdgeViewBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull AppCompatImageView removeNotesButton, @androidx.annotation.NonNull RelativeLayout innerLayout, @androidx.annotation.NonNull AppCompatTextView notesDescription, @androidx.annotation.NonNull AppCompatTextView notesName) {
        this.rootView = rootView;
        this.removeNotesButton = removeNotesButton;
        this.innerLayout = innerLayout;
        this.notesDescription = notesDescription;
        this.notesName = notesName;
    }

    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemNotesEdgeViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Because the inflater is told not to attach, the result is this layout's own root, which
        // is what bind expects.
        View root = inflater.inflate(R.layout.item_notes_edge_view, parent, false);
        // When attachToParent is true, parent cannot be null, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemNotesEdgeViewBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup first writes its id here. After a miss, id identifies the absent view: if
        // only tvNotesName is missing, it holds R.id.tvNotesName.
        int id;
        missingId:
        {
            id = R.id.ivRemoveNotes;
            // Lookups are chained, so a null at any step skips the rest and leads to the throw.
            AppCompatImageView ivRemoveNotes = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivRemoveNotes != null) {
                id = R.id.rlInner;
                RelativeLayout rlInner = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (rlInner != null) {
                    id = R.id.tvNotesDescription;
                    AppCompatTextView tvNotesDescription = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (tvNotesDescription != null) {
                        id = R.id.tvNotesName;
                        AppCompatTextView tvNotesName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (tvNotesName != null) {
                            // This cast needs the root view to be a RelativeLayout.
                            return new ItemNotesEdgeViewBinding((RelativeLayout) rootView, ivRemoveNotes, rlInner, tvNotesDescription, tvNotesName);
                        }
                    }
                }
            }
        }
        // The int id is converted into its resource name so the exception text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
