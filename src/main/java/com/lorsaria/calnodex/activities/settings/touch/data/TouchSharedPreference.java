/*
 * Stores the touch settings in one private SharedPreferences file through a lazily created
 * singleton. init binds the file once a Context is available. After that, each getter reads one
 * key with a built-in default, and each setter writes one key through a small helper that saves
 * with apply. All values are stored as ints except the gesture color, which is a string.
 */
package com.lorsaria.calnodex.activities.settings.touch.data;

import android.content.Context;
import android.content.SharedPreferences;

public class TouchSharedPreference {

    /**
     * Holds the sole instance; it stays null until the first getInstance call.
     */
    private static TouchSharedPreference instance;
    /**
     * Null until init runs; every getter and setter dereferences it directly.
     */
    private SharedPreferences mSharedPref;
    private final String KEY_SHARED_PREFERENCE_NAME = "screen_edge_shared_preference_touch";
    private final String KEY_TOUCH_STYLE = "touch_style";

    /**
     * Codes stored under KEY_TOUCH_STYLE: 0 for the icon style, 1 for the gesture style.
     */
    private final int STYLE_ICON = 0;
    private final int STYLE_GESTURE = 1;

    private final String KEY_ICON_ID = "touch_icon_id";
    private final String KEY_ICON_TRANSPARENT = "icon_transparent";

    private final String KEY_GESTURE_WIDTH = "gesture_width";
    private final String KEY_GESTURE_HEIGHT = "gesture_height";
    private final String KEY_GESTURE_LOCATION = "gesture_location";
    private final String KEY_GESTURE_COLOR = "gesture_color";
    private final String KEY_GESTURE_TRANSPARENT = "gesture_transparent";

    // Private constructor: only one instance exists -> singleton.
    private TouchSharedPreference() {
    }

    // Lazily creates the single shared instance.
    public static TouchSharedPreference getInstance() {
        if (instance == null) {
            instance = new TouchSharedPreference();
        }
        return instance;
    }

    /**
     * Initialize PREFERENCE
     * <p>
     * KEY : KEY_SHARED_PREFERENCE_NAME - must be called before any getter or setter is used.
     */
    public void init(Context context) {
        // MODE_PRIVATE limits the file to this app. Calling init again rebinds to the same named
        // file, so stored values survive.
        mSharedPref = context.getSharedPreferences(KEY_SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public void setTouchStyle(int style) {
        putInt(KEY_TOUCH_STYLE, style);
    }

    public int getTouchStyle() {
        // When nothing is saved, the gesture style (1) is returned, so a fresh install starts in
        // gesture mode.
        return mSharedPref.getInt(KEY_TOUCH_STYLE, STYLE_GESTURE);
    }

    public void setIconId(int iconId) {
        putInt(KEY_ICON_ID, iconId);
    }

    public int getIconId() {
        return mSharedPref.getInt(KEY_ICON_ID, 0);
    }

    public void setIconTransparent(int transparent) {
        putInt(KEY_ICON_TRANSPARENT, transparent);
    }

    public int getIconTransparent() {
        // Icon transparency and gesture width, height, location and transparency all fall back to
        // 50 when unset.
        return mSharedPref.getInt(KEY_ICON_TRANSPARENT, 50);
    }

    public void setGestureWidth(int width) {
        putInt(KEY_GESTURE_WIDTH, width);
    }

    public int getGestureWidth() {
        return mSharedPref.getInt(KEY_GESTURE_WIDTH, 50);
    }

    public void setGestureHeight(int height) {
        putInt(KEY_GESTURE_HEIGHT, height);
    }

    public int getGestureHeight() {
        return mSharedPref.getInt(KEY_GESTURE_HEIGHT, 50);
    }

    public void setGestureLocation(int location) {
        putInt(KEY_GESTURE_LOCATION, location);
    }

    public int getGestureLocation() {
        return mSharedPref.getInt(KEY_GESTURE_LOCATION, 50);
    }

    public void setGestureColor(String color) {
        putString(KEY_GESTURE_COLOR, color);
    }

    public String getGestureColor() {
        // This default string is returned until a color is saved, and again after a null has been
        // saved.
        return mSharedPref.getString(KEY_GESTURE_COLOR, "#008577");
    }

    public void setGestureTransparent(int transparent) {
        putInt(KEY_GESTURE_TRANSPARENT, transparent);
    }

    public int getGestureTransparent() {
        return mSharedPref.getInt(KEY_GESTURE_TRANSPARENT, 50);
    }

    private void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Each write opens its own editor and applies it. The in-memory value changes at once and the
     * disk write runs in the background, so a get right after a set already returns the new value.
     */
    private void putInt(String key, int value) {
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    private void putString(String key, String value) {
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
