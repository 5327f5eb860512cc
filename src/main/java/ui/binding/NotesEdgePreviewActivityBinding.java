/*
 * Binds the views of the note preview screen: a close icon, a container and the title and
 * description labels. inflate creates the view tree, optionally adds it to a parent, and passes it
 * to bind; bind may also wrap an existing tree. bind searches for each child in a fixed order. It
 * returns a full holder, or throws with the first missing resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

/**
 * The type Notes edge preview activity binding.
 */
public final class NotesEdgePreviewActivityBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Top of the layout. bind casts the passed view to ConstraintLayout after the four lookups
     * succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivCloseNote;

    @NonNull
    public final RelativeLayout rlNotesEdgeView;

    @NonNull
    public final AppCompatTextView tvNotesDescription;

    @NonNull
    public final AppCompatTextView tvNotesTitle;

    private NotesEdgePreviewActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivCloseNote, @NonNull RelativeLayout rlNotesEdgeView,
            @NonNull AppCompatTextView tvNotesDescription,
            @NonNull AppCompatTextView tvNotesTitle) {
        this.rootView = rootView;
        this.ivCloseNote = ivCloseNote;
        this.rlNotesEdgeView = rlNotesEdgeView;
        this.tvNotesDescription = tvNotesDescription;
        this.tvNotesTitle = tvNotesTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate notes edge preview activity binding.
     *
     * @param inflater the inflater
     * @return the notes edge preview activity binding
     */
    @NonNull
    public static NotesEdgePreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a tree with no parent: it passes null and false, so the view is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate notes edge preview activity binding.
     *
     * @param inflater  the inflater
     * @param parent    the parent
     * @param setAsRoot the set as root
     * @return the notes edge preview activity binding
     */
    @NonNull
    public static NotesEdgePreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean setAsRoot) {
        // false stops the inflater from attaching, and the parent only lends layout parameters.
        // Adding to the parent is done by the addView call below, which needs a non-null parent
        // when setAsRoot is true.
        View root = inflater.inflate(R.layout.activity_notes_edge_preview, parent, false);
        if (setAsRoot) {
            parent.addView(root);
        }
        return NotesEdgePreviewActivityBinding.bind(root);
    }

    /**
     * Bind notes edge preview activity binding.
     *
     * @param rootView the root view
     * @return the notes edge preview activity binding
     */
    @NonNull
    public static NotesEdgePreviewActivityBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before every lookup, so at a break it names the failing view. For
        // example, with tvNotesDescription missing, id holds that resource id and tvNotesTitle is
        // never searched.
        missingId:
        {
            id = R.id.ivCloseNote;
            AppCompatImageView ivCloseNote = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCloseNote == null) {
                break missingId;
            }

            id = R.id.rlNotesEdgeView;
            RelativeLayout rlNotesEdgeView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlNotesEdgeView == null) {
                break missingId;
            }

            id = R.id.tvNotesDescription;
            AppCompatTextView tvNotesDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNotesDescription == null) {
                break missingId;
            }

            id = R.id.tvNotesTitle;
            AppCompatTextView tvNotesTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNotesTitle == null) {
                break missingId;
            }

            // A top view of another class fails here with ClassCastException instead of the
            // missing-view message.
            return new NotesEdgePreviewActivityBinding((ConstraintLayout) rootView, ivCloseNote,
                    rlNotesEdgeView, tvNotesDescription, tvNotesTitle);
        }
        // Reached only by a break. The id left at that point is turned into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
