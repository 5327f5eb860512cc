/*
 * Binds the view_notes_edge layout, a RelativeLayout root with a CustomRecyclerView list. inflate
 * builds the view tree and delegates to bind. bind resolves the list by id and throws a
 * NullPointerException naming the id if the list is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.module.view.CustomRecyclerView;
import com.lorsaria.calnodex.R;

import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class NotesEdgeViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRecyclerView notesList;

  /**
   * The same object as the private rootView. bind casts the root once and passes it in both
   * positions.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private NotesEdgeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRecyclerView notesList, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.notesList = notesList;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesEdgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. It must be non-null when attachToParent is true,
    // because it receives addView.
    View root = inflater.inflate(R.layout.view_notes_edge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesEdgeViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The root view itself becomes rootLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rvEdgeNotes;
      // The root's descendants are searched for this id. A null result skips construction and
      // reaches the throw below.
      CustomRecyclerView notesList = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (notesList == null) {
        break missingId;
      }

      return new NotesEdgeViewBinding((RelativeLayout) rootView, notesList, rootLayout);
    }
    // Only rvEdgeNotes can be reported, because it is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
