/*
 * Holds typed references to the views of the notes edge screen: two containers, the ad area, two
 * custom recycler views, the toolbar and two labels. inflate builds the tree from the screen
 * layout, with or without a parent, and passes it to bind. bind resolves each child in a fixed
 * order and throws with the first missing resource name. The ad area and toolbar are stored as
 * nested bindings built from the found child views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.common.module.view.CustomRecyclerView;
import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

/**
 * The type Notes edge activity binding.
 */
public final class NotesEdgeActivityBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayoutCompat lls;

    @NonNull
    public final RelativeLayout rlAddNewNote;

    @NonNull
    public final AdsLayoutBinding rlAds;

    /**
     * rvNotes and rvNotesEdge are found under different ids and kept as separate fields. Both are
     * cast to CustomRecyclerView.
     */
    @NonNull
    public final CustomRecyclerView rvNotes;

    @NonNull
    public final CustomRecyclerView rvNotesEdge;

    /**
     * A nested binding, not a raw view. bind builds it from the child found under
     * com.module.R.id.tbMain.
     */
    @NonNull
    public final ToolbarBinding tbMain;

    @NonNull
    public final AppCompatTextView tvInfo;

    @NonNull
    public final AppCompatTextView tvPreview;

    private NotesEdgeActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayoutCompat lls, @NonNull RelativeLayout rlAddNewNote,
            @NonNull AdsLayoutBinding rlAds, @NonNull CustomRecyclerView rvNotes,
            @NonNull CustomRecyclerView rvNotesEdge, @NonNull ToolbarBinding tbMain,
            @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvPreview) {
        this.rootView = rootView;
        this.lls = lls;
        this.rlAddNewNote = rlAddNewNote;
        this.rlAds = rlAds;
        this.rvNotes = rvNotes;
        this.rvNotesEdge = rvNotesEdge;
        this.tbMain = tbMain;
        this.tvInfo = tvInfo;
        this.tvPreview = tvPreview;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate notes edge activity binding.
     *
     * @param inflater the inflater
     * @return the notes edge activity binding
     */
    @NonNull
    public static NotesEdgeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: a null parent and setAsRoot false, so addView is never reached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate notes edge activity binding.
     *
     * @param inflater  the inflater
     * @param parent    the parent
     * @param setAsRoot the set as root
     * @return the notes edge activity binding
     */
    @NonNull
    public static NotesEdgeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean setAsRoot) {
        // Passing false means the parent, if any, only supplies layout parameters. Attaching
        // happens through addView below, and only when setAsRoot is true; that case needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_notes_edge, parent, false);
        if (setAsRoot) {
            parent.addView(root);
        }
        return NotesEdgeActivityBinding.bind(root);
    }

    /**
     * Bind notes edge activity binding.
     *
     * @param rootView the root view
     * @return the notes edge activity binding
     */
    @NonNull
    public static NotesEdgeActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id before searching, so a break keeps the failing one. For example,
        // if rvNotesEdge is missing, lls, rlAddNewNote, the ad binding and rvNotes are already
        // built, and the message names rvNotesEdge.
        missingId:
        {
            id = R.id.lls;
            LinearLayoutCompat lls = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (lls == null) {
                break missingId;
            }

            id = R.id.rlAddNewNote;
            RelativeLayout rlAddNewNote = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlAddNewNote == null) {
                break missingId;
            }

            id = R.id.rlAds;
            View rlAds = ViewBindings.findChildViewById(rootView, id);
            if (rlAds == null) {
                break missingId;
            }
            // The ad view is wrapped only after the null check, so AdsLayoutBinding.bind never
            // receives null from here.
            AdsLayoutBinding binding_rlAds = AdsLayoutBinding.bind(rlAds);

            id = R.id.rvNotes;
            CustomRecyclerView rvNotes = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvNotes == null) {
                break missingId;
            }

            id = R.id.rvNotesEdge;
            CustomRecyclerView rvNotesEdge = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvNotesEdge == null) {
                break missingId;
            }

            // Looked up with the id from com.module.R, so the toolbar must use that module's id
            // rather than one from the app's own R.
            id = com.module.R.id.tbMain;
            View tbMain = ViewBindings.findChildViewById(rootView, id);
            if (tbMain == null) {
                break missingId;
            }
            ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

            id = R.id.tvInfo;
            AppCompatTextView tvInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tvPreview;
            AppCompatTextView tvPreview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPreview == null) {
                break missingId;
            }

            // The top view is cast to RelativeLayout only now, after every child was found.
            return new NotesEdgeActivityBinding((RelativeLayout) rootView, lls, rlAddNewNote,
                    binding_rlAds, rvNotes, rvNotesEdge, binding_tbMain, tvInfo, tvPreview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
