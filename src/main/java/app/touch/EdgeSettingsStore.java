/*
 * Keeps edge touch settings as ints and one string in a private SharedPreferences file, behind a
 * lazily created singleton. Callers must call init with a Context before any getter or setter.
 * Until then pref is null, and every read and write dereferences it. All setters funnel through
 * saveInt, and getters return a fixed default when a key is absent.
 */
package app.touch;

import android.content.Context;
import android.content.SharedPreferences;

public class EdgeSettingsStore {
    private static EdgeSettingsStore instance;

    /**
     * The preferences file name. Changing it loses access to values saved under the old name.
     */
    private final String prefsName = "screen_edge_shared_preference_touch";
    private final String touchStyleKey = "touch_style";
    private final int styleNone = 0;
    private final int styleDefault = 1;
    private final String iconIdKey = "touch_icon_id";
    private final String iconTransparentKey = "icon_transparent";
    private final String gestureWidthKey = "gesture_width";
    private final String gestureHeightKey = "gesture_height";
    private final String gestureLocationKey = "gesture_location";
    private final String gestureColorKey = "gesture_color";
    private final String gestureTransparentKey = "gesture_transparent";

    private SharedPreferences pref;

    private EdgeSettingsStore() {
    }

    public static EdgeSettingsStore getInstance() {
        // The first call creates the instance, and later calls return that same one. Its pref
        // stays unset until init runs.
        if (instance == null) {
            instance = new EdgeSettingsStore();
        }
        return instance;
    }

    public void init(Context context) {
        // Calling init again rebinds to the same file using the given Context.
        pref = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }
    private void saveInt(String key, int value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        editor.apply();
    }

    public int getTouchStyle() {
        // An unset style falls back to styleDefault, which is 1. An unset icon id gives 0.
        return pref.getInt(touchStyleKey, styleDefault);
    }

    public int getIconId() {
        return pref.getInt(iconIdKey, 0);
    }

    public String getGestureColor() {
        return pref.getString(gestureColorKey, "#008577");
    }

    public int getGestureHeight() {
        return pref.getInt(gestureHeightKey, 50);
    }


    public int getGestureTransparent() {
        return pref.getInt(gestureTransparentKey, 50);
    }

    public int getIconTransparent() {
        return pref.getInt(iconTransparentKey, 50);
    }

    public int getGestureLocation() {
        return pref.getInt(gestureLocationKey, 50);
    }

    public int getGestureWidth() {
        return pref.getInt(gestureWidthKey, 50);
    }

    public void setGestureHeight(int height) {
        saveInt(gestureHeightKey, height);
    }

    public void setGestureLocation(int gestureLocation) {
        saveInt(gestureLocationKey, gestureLocation);
    }

    public void setGestureTransparent(int transparent) {
        saveInt(gestureTransparentKey, transparent);
    }

    public void setGestureWidth(int width) {
        saveInt(gestureWidthKey, width);
    }

    public void setIconTransparent(int iconTransparent) {
        saveInt(iconTransparentKey, iconTransparent);
    }
}
