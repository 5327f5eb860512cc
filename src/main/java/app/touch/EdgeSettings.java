/*
 * Declares getters for edge touch settings, with setters only for size, location and both
 * transparencies. Style, color and icon id are read-only.
 */
package app.touch;

public interface EdgeSettings {
    int getWidth();
    void setHeight(int height);
    void setTransparent(int transparent);
    int getTouchStyle();
    int getLocation();
    void setIconTransparent(int iconTransparent);
    int getHeight();
    void setWidth(int width);
    void setLocation(int gestureLocation);
    String getColor();
    int getTransparent();
    int getIconTransparent();
    int getIconId();
}
