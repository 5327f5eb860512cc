package notes;

import java.io.Serializable;

/**
 * One row of the NotesData table. The title is stored in the name column; onEdge is the show
 * column and marks the notes placed on the edge.
 */
public class Note implements Serializable {

    private int id;

    private String title;

    private String description;

    private String color;

    private boolean onEdge;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isOnEdge() {
        return onEdge;
    }

    public void setOnEdge(boolean onEdge) {
        this.onEdge = onEdge;
    }
}
