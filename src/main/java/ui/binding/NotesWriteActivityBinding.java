/*
 * Gives typed access to the note editing screen: title and description inputs, the toolbar and a
 * save label. bind finds four views, yet the holder exposes eight fields, because the constructor
 * stores each one under two names. inflate builds the layout and calls bind. bind checks each
 * child in order and throws with the first missing resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

/**
 * The type Notes write activity binding.
 */
public final class NotesWriteActivityBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatEditText edtNotesDescription;

    /**
     * Same object as edtNotesDescription: both fields are set from one constructor argument.
     */
    @NonNull
    public final AppCompatEditText noteBodyInput;

    @NonNull
    public final AppCompatEditText edtNotesTitle;

    /**
     * Same object as edtNotesTitle.
     */
    @NonNull
    public final AppCompatEditText noteTitleInput;

    @NonNull
    public final ToolbarBinding tbMain;

    /**
     * Same ToolbarBinding as tbMain.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final AppCompatTextView tvSave;

    /**
     * Same view as tvSave, so a listener set through either field lands on the one label.
     */
    @NonNull
    public final AppCompatTextView saveButton;

    /**
     * Takes only four views. The four alias fields are filled from them, so each alias and its
     * original always match.
     */
    private NotesWriteActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatEditText edtNotesDescription,
            @NonNull AppCompatEditText edtNotesTitle, @NonNull ToolbarBinding tbMain,
            @NonNull AppCompatTextView tvSave) {
        this.rootView = rootView;
        this.edtNotesDescription = edtNotesDescription;
        this.noteBodyInput = edtNotesDescription;
        this.edtNotesTitle = edtNotesTitle;
        this.noteTitleInput = edtNotesTitle;
        this.tbMain = tbMain;
        this.toolbar = tbMain;
        this.tvSave = tvSave;
        this.saveButton = tvSave;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate notes write activity binding.
     *
     * @param inflater the inflater
     * @return the notes write activity binding
     */
    @NonNull
    public static NotesWriteActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate notes write activity binding.
     *
     * @param inflater  the inflater
     * @param parent    the parent
     * @param setAsRoot the set as root
     * @return the notes write activity binding
     */
    @NonNull
    public static NotesWriteActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean setAsRoot) {
        // The parent, if any, only supplies layout parameters. Attaching is left to addView below,
        // and setAsRoot true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_notes_write, parent, false);
        if (setAsRoot) {
            parent.addView(root);
        }
        return NotesWriteActivityBinding.bind(root);
    }

    /**
     * Bind notes write activity binding.
     *
     * @param rootView the root view
     * @return the notes write activity binding
     */
    @NonNull
    public static NotesWriteActivityBinding bind(@NonNull View rootView) {
        int id;
        // For example, if edtNotesTitle is missing, the break leaves its id in id. The toolbar and
        // save label are then never searched, and the message names edtNotesTitle.
        missingId:
        {
            id = R.id.edtNotesDescription;
            AppCompatEditText edtNotesDescription = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtNotesDescription == null) {
                break missingId;
            }

            id = R.id.edtNotesTitle;
            AppCompatEditText edtNotesTitle = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtNotesTitle == null) {
                break missingId;
            }

            // The toolbar id comes from com.module.R, unlike the other ids in this method.
            id = com.module.R.id.tbMain;
            View tbMain = ViewBindings.findChildViewById(rootView, id);
            if (tbMain == null) {
                break missingId;
            }
            ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

            id = R.id.tvSave;
            AppCompatTextView tvSave = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            return new NotesWriteActivityBinding((RelativeLayout) rootView, edtNotesDescription,
                    edtNotesTitle, binding_tbMain, tvSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
