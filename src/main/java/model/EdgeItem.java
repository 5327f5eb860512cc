package model;

/**
 * One row of the EdgeData table: a page of the edge panel. newPosition orders the pages,
 * oldPosition holds the page type, selected tells whether the page is shown, color is "#RRGGBB".
 */
public class EdgeItem {

    private int id;

    private String name;

    private int newPosition;

    private int oldPosition;

    private boolean selected;

    private String color;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return name;
    }

    public void setTitle(String title) {
        this.name = title;
    }

    public int getNewPosition() {
        return newPosition;
    }

    public void setPosition(int position) {
        this.newPosition = position;
    }

    public int getEdgeType() {
        return oldPosition;
    }

    public int getType() {
        return oldPosition;
    }

    public void setEdgeType(int edgeType) {
        this.oldPosition = edgeType;
    }

    public void setSortOrder(int sortOrder) {
        this.oldPosition = sortOrder;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnabled() {
        return selected;
    }

    public void setEnabled(boolean enabled) {
        this.selected = enabled;
    }

    public boolean getStatus() {
        return selected;
    }

    public void setStatus(boolean status) {
        this.selected = status;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
