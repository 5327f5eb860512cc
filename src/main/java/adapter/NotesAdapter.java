package adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import notes.Note;
import ui.binding.ItemNotesEdgeBinding;
import ui.binding.ItemNotesEdgeViewBinding;

/**
 * Note rows in three modes. The notes screens show all notes (a tap adds the note to the edge,
 * the button deletes it) and the edge notes (a tap opens the note, the button takes it off the
 * edge). The edge panel shows the edge notes in its own row layout and reports to a NoteListener.
 */
public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteViewHolder> {

    private final Context context;
    private final Listener listener;
    private final NoteListener noteListener;
    /** True for the edge-notes list, false for the list of all notes. */
    private final boolean edgeList;
    /** True on the edge panel, which uses item_notes_edge_view rows. */
    private final boolean edgePanel;
    private List<Note> notes = new ArrayList<>();

    public NotesAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        this.noteListener = null;
        this.edgeList = false;
        this.edgePanel = false;
    }

    public NotesAdapter(Context context, Listener listener, boolean edgePanel) {
        this.context = context;
        this.listener = listener;
        this.noteListener = null;
        this.edgeList = true;
        this.edgePanel = edgePanel;
    }

    public NotesAdapter(Context context, NoteListener noteListener, boolean edgePanel) {
        this.context = context;
        this.listener = null;
        this.noteListener = noteListener;
        this.edgeList = true;
        this.edgePanel = edgePanel;
    }

    public void setNotes(List<Note> notes) {
        this.notes = notes;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (edgePanel) {
            ItemNotesEdgeViewBinding b = ItemNotesEdgeViewBinding.inflate(inflater, parent, false);
            return new NoteViewHolder(b.getRoot(), b.innerLayout, b.notesName, b.notesDescription, b.removeNotesButton);
        }
        ItemNotesEdgeBinding b = ItemNotesEdgeBinding.inflate(inflater, parent, false);
        return new NoteViewHolder(b.getRoot(), b.noteBackground, b.notesName, b.notesDescription, b.removeNotesButton);
    }

    @Override
    public void onBindViewHolder(@NonNull NoteViewHolder holder, int position) {
        Note note = notes.get(position);
        holder.name.setText(note.getTitle());
        holder.description.setText(note.getDescription());
        // A note without a colour keeps the row layout's own background.
        if (note.getColor() != null && !note.getColor().isEmpty()) {
            holder.background.setBackground(new ColorDrawable(Color.parseColor(note.getColor())));
        } else {
            holder.background.setBackground(holder.defaultBackground);
        }
        holder.itemView.setOnClickListener(v -> {
            if (noteListener != null) {
                noteListener.onNoteClicked(note);
            } else if (edgeList) {
                listener.onNoteClick(note);
            } else {
                listener.onAddToEdge(note);
            }
        });
        holder.remove.setOnClickListener(v -> {
            if (noteListener != null) {
                noteListener.onNoteDismissed(note);
            } else if (edgeList) {
                listener.onRemoveFromEdge(note);
            } else {
                listener.onDeleteNote(note);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    static class NoteViewHolder extends RecyclerView.ViewHolder {
        final View background;
        final Drawable defaultBackground;
        final TextView name;
        final TextView description;
        final View remove;

        NoteViewHolder(View itemView, View background, TextView name, TextView description, View remove) {
            super(itemView);
            this.background = background;
            this.defaultBackground = background.getBackground();
            this.name = name;
            this.description = description;
            this.remove = remove;
        }
    }

    /** Callbacks of the notes screens. */
    public interface Listener {
        void onNoteClick(Note item);

        void onDeleteNote(Note item);

        void onAddToEdge(Note item);

        void onRemoveFromEdge(Note item);
    }

    /** Callbacks of the edge panel. */
    public interface NoteListener {
        void onNoteClicked(Note note);

        void onNoteDismissed(Note note);
    }
}
