package model;

/**
 * One row of the EdgeData table: a page of the edge panel. newPosition orders the pages,
 * edgeType (stored in the oldPosition column) holds the page type, selected tells whether the
 * page is shown, color is "#RRGGBB".
 */
public class EdgeItem {

    private int id;

    private String name;

    private int newPosition;

    private int edgeType;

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
        return edgeType;
    }

    public int getType() {
        return edgeType;
    }

    public void setEdgeType(int edgeType) {
        this.edgeType = edgeType;
    }

    public void setSortOrder(int sortOrder) {
        this.edgeType = sortOrder;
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
