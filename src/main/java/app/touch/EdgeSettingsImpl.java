/*
 * Implements the settings interface by passing every call straight to the EdgeSettingsStore
 * singleton. It holds no state of its own, so every instance sees the same values. Reads return
 * the stored SharedPreferences value or the store's default, and writes are saved at once. The
 * store must have had init called first, because it has no preferences before that.
 */
package app.touch;

public class EdgeSettingsImpl implements EdgeSettings {
    @Override
    public int getWidth() {
        // Width, height, location and both transparencies default to 50 when never set.
        return EdgeSettingsStore.getInstance().getGestureWidth();
    }

    @Override
    public void setHeight(int height) {
        EdgeSettingsStore.getInstance().setGestureHeight(height);
    }

    @Override
    public void setTransparent(int transparent) {
        EdgeSettingsStore.getInstance().setGestureTransparent(transparent);
    }

    @Override
    public int getTouchStyle() {
        return EdgeSettingsStore.getInstance().getTouchStyle();
    }

    @Override
    public int getLocation() {
        return EdgeSettingsStore.getInstance().getGestureLocation();
    }

    @Override
    public void setIconTransparent(int iconTransparent) {
        EdgeSettingsStore.getInstance().setIconTransparent(iconTransparent);
    }

    @Override
    public int getHeight() {
        return EdgeSettingsStore.getInstance().getGestureHeight();
    }

    @Override
    public void setWidth(int width) {
        EdgeSettingsStore.getInstance().setGestureWidth(width);
    }

    @Override
    public void setLocation(int gestureLocation) {
        EdgeSettingsStore.getInstance().setGestureLocation(gestureLocation);
    }

    @Override
    public String getColor() {
        // Returns "#008577" when no color was saved.
        return EdgeSettingsStore.getInstance().getGestureColor();
    }

    @Override
    public int getTransparent() {
        return EdgeSettingsStore.getInstance().getGestureTransparent();
    }

    @Override
    public int getIconTransparent() {
        return EdgeSettingsStore.getInstance().getIconTransparent();
    }

    @Override
    public int getIconId() {
        return EdgeSettingsStore.getInstance().getIconId();
    }
}
