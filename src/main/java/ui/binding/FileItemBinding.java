/*
 * Collects typed references to the views of a document row: a card, two image views, a remove icon
 * and a name label. inflate turns the item layout into a view tree and passes it to bind, and bind
 * may also be called alone on an existing row. bind searches the row for each child in turn. It
 * returns a holder only when all five are present; otherwise it throws with the name of the first
 * missing one.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

/**
 * The type File item binding.
 */
public final class FileItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The child card is looked up by id. If a view of a different class sits under that id, the
     * cast in bind throws ClassCastException.
     */
    @NonNull
    public final CardView cvDocument;

    @NonNull
    public final AppCompatImageView ivDocument;

    @NonNull
    public final AppCompatImageView ivDocumentIcon;

    @NonNull
    public final AppCompatImageView ivRemoveDocument;

    @NonNull
    public final AppCompatTextView tvDocumentName;

    private FileItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvDocument,
            @NonNull AppCompatImageView ivDocument, @NonNull AppCompatImageView ivDocumentIcon,
            @NonNull AppCompatImageView ivRemoveDocument,
            @NonNull AppCompatTextView tvDocumentName) {
        this.rootView = rootView;
        this.cvDocument = cvDocument;
        this.ivDocument = ivDocument;
        this.ivDocumentIcon = ivDocumentIcon;
        this.ivRemoveDocument = ivRemoveDocument;
        this.tvDocumentName = tvDocumentName;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate file item binding.
     *
     * @param inflater  the inflater
     * @param parent    the parent
     * @param setAsRoot the set as root
     * @return the file item binding
     */
    @NonNull
    public static FileItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean setAsRoot) {
        // Inflating with attach set to false lets the parent supply layout parameters without
        // adding the row to it. The row is added only by the addView call below, and only when
        // setAsRoot is true; that case needs a non-null parent.
        View root = inflater.inflate(R.layout.item_file, parent, false);
        if (setAsRoot) {
            parent.addView(root);
        }
        return FileItemBinding.bind(root);
    }

    /**
     * Bind file item binding.
     *
     * @param rootView the root view
     * @return the file item binding
     */
    @NonNull
    public static FileItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before the lookup, so leaving the block by break keeps the
        // failing id. For example, if ivDocumentIcon is missing, the message names it, and
        // ivRemoveDocument and tvDocumentName are skipped.
        missingId:
        {
            id = R.id.cvDocument;
            CardView cvDocument = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvDocument == null) {
                break missingId;
            }

            id = R.id.ivDocument;
            AppCompatImageView ivDocument = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDocument == null) {
                break missingId;
            }

            id = R.id.ivDocumentIcon;
            AppCompatImageView ivDocumentIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDocumentIcon == null) {
                break missingId;
            }

            id = R.id.ivRemoveDocument;
            AppCompatImageView ivRemoveDocument = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRemoveDocument == null) {
                break missingId;
            }

            id = R.id.tvDocumentName;
            AppCompatTextView tvDocumentName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDocumentName == null) {
                break missingId;
            }

            // The top view is cast only after all children were found. So a wrong root type
            // surfaces as ClassCastException rather than as the missing-view message.
            return new FileItemBinding((ConstraintLayout) rootView, cvDocument, ivDocument,
                    ivDocumentIcon, ivRemoveDocument, tvDocumentName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
