/*
 * Binds the item_notes_edge layout, a RelativeLayout root containing a remove image, an inner
 * RelativeLayout background and two text views, to final fields. inflate creates the tree and
 * delegates to bind. bind resolves the four children by id in order and either constructs the
 * binding or throws for the first missing one.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorsaria.calnodex.R;

public final class ItemNotesEdgeBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final RelativeLayout noteBackground;

    @androidx.annotation.NonNull
    public final AppCompatTextView notesDescription;

    @androidx.annotation.NonNull
    public final AppCompatTextView notesName;

    @androidx.annotation.NonNull
    public final AppCompatImageView removeNotesButton;

    /**
     * The argument order matches bind's lookups: the view with id rlMainNoteBackground becomes
     * noteBackground. notesDescription and notesName are both AppCompatTextView, so swapping them
     * would compile silently.
     */
    private ItemNotesEdgeBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull AppCompatImageView removeNotesButton, @androidx.annotation.NonNull RelativeLayout noteBackground, @androidx.annotation.NonNull AppCompatTextView notesDescription, @androidx.annotation.NonNull AppCompatTextView notesName) {
        this.rootView = rootView;
        this.removeNotesButton = removeNotesButton;
        this.noteBackground = noteBackground;
        this.notesDescription = notesDescription;
        this.notesName = notesName;
    }

    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemNotesEdgeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the inflated root, not the parent, is returned for bind to use.
        View root = inflater.inflate(R.layout.item_notes_edge, parent, false);
        // Adding the view manually requires parent to be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemNotesEdgeBinding bind(@androidx.annotation.NonNull View rootView) {
        // id names the lookup in progress, so a failed lookup leaves the missing view's id here
        // for the error message.
        int id;
        missingId:
        {
            id = R.id.ivRemoveNotes;
            // The first null result abandons the remaining lookups and exits the labeled block to
            // the throw.
            AppCompatImageView ivRemoveNotes = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivRemoveNotes != null) {
                id = R.id.rlMainNoteBackground;
                RelativeLayout rlMainNoteBackground = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (rlMainNoteBackground != null) {
                    id = R.id.tvNotesDescription;
                    AppCompatTextView tvNotesDescription = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (tvNotesDescription != null) {
                        id = R.id.tvNotesName;
                        AppCompatTextView tvNotesName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (tvNotesName != null) {
                            // The root must be a RelativeLayout for this cast to succeed.
                            return new ItemNotesEdgeBinding((RelativeLayout) rootView, ivRemoveNotes, rlMainNoteBackground, tvNotesDescription, tvNotesName);
                        }
                    }
                }
            }
        }
        // The resource name, rather than the raw int, makes the message identify the view, such as
        // one ending in id/tvNotesName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
