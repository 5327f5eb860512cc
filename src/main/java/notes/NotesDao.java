package notes;

import java.util.List;

/**
 * Notes. The edge notes are those with show=1.
 */
public interface NotesDao {

    void insert(Note note);

    void delete(Note note);

    void update(String name, String description, int id);

    void setOnEdge(boolean onEdge, int id);

    List<Note> getEdgeNotes();

    List<Note> getAllNotes();
}
