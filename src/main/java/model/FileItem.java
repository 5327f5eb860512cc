package model;

/**
 * One row of the FileData table: a picked file's name and content URI (the fileUri column, read
 * and written as path). show marks the files placed on the edge.
 */
public class FileItem {

    private int id;

    private String path;

    private boolean show;

    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
