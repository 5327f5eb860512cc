/*
 * Plain mutable bean that BrowserDaoImpl reads and writes; the name field is reached through both
 * getName and getTitle and set only by setTitle, and show only through isEnabled and setEnabled.
 */
package app.model;

/**
 * One row of the BrowserData table: a titled link. show marks the links placed on the edge.
 */
public class BrowserLink {

    /**
     * The insert in BrowserDaoImpl binds an id of 0 as NULL, so a new link can leave it unset.
     */
    private int id;

    private String url;

    private String name;

    private boolean show;

    private String color;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public void setTitle(String title) {
        this.name = title;
    }

    public boolean isEnabled() {
        return show;
    }

    public void setEnabled(boolean enabled) {
        this.show = enabled;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
