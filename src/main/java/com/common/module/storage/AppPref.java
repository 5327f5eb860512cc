/*
 * Process-wide wrapper around two private SharedPreferences files: a main file for settings under
 * the key constants below, and a second file used only by the hint getter and setter. getInstance
 * builds the single instance on first use. The constructor stores both preference objects in
 * static fields and keeps one editor per file, which every setter reuses. Each setter commits at
 * once, so the write reaches disk before it returns, and the boolean commit result is ignored.
 */
package com.common.module.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public final class AppPref {
    private static final String PREF_HINT_NAME = "app_hint_data";
    private static final String PREF_NAME = "user_data";
    /**
     * The constants hold the stored key strings. The string value, not the constant name, is what
     * gets written, so changing a value such as "isStatusChanged" or "BG_Color_Notifications"
     * leaves previously saved data unreachable.
     */
    public static final String IS_ARROW = "IS_ARROW";
    public static final String IS_LEFT = "IS_LEFT";
    public static final String BG_EDGE_HEIGHT = "BG_EDGE_HEIGHT";
    public static final String BG_EDGE_OFFSET = "BG_EDGE_OFFSET";
    public static final String BG_EDGE_COLOR = "BG_EDGE_COLOR";
    public static final String BG_EDGE_WIDTH = "BG_EDGE_WIDTH";
    public static final String ALL_LINK_CLEARED = "ALL_LINK_CLEARED";
    public static final String VIBRATE_ON_TOUCH = "VIBRATE_ON_TOUCH";
    public static final String IS_STATUS_CHANGED = "isStatusChanged";
    public static final String IS_NOTIFICATION_APPS_PACKAGE_NAME_DATA_NOT_ADDED = "IS_NOTIFICATION_APPS_PACKAGE_NAME_DATA_NOT_ADDED";
    public static final String SELECTED_NOTIFICATION_APPS = "SELECTED_NOTIFICATION_APPS";
    public static final String SHOW_FLOATING_VIEW = "SHOW_FLOATING_VIEW";
    public static final String IS_APP_NAME_SHOW = "IS_APP_NAME_SHOW";
    public static final String BG_EDGE_TRANSPARENCY = "BG_EDGE_TRANSPARENCY";
    public static final String CONTACT_TIMESTAMP = "CONTACT_TIMESTAMP";
    public static final String IS_FROM_PLAY_STORE = "IS_FROM_PLAY_STORE";
    public static final String IS_PURCHASE_PENDING = "IS_PURCHASE_PENDING";
    public static final String BGCOLOR_Application = "BG_Application";
    public static final String BGCOLOR_World_Clock = "BG_World_Clock";
    public static final String BGCOLOR_Alarm = "BG_Alarm";
    public static final String BGCOLOR_Calculator = "BG_Calculator";
    public static final String BGCOLOR_Notifications = "BG_Color_Notifications";
    public static final String BGCOLOR_Contact = "BG_Contact";
    public static final String BGCOLOR_Calender = "BG_Calender";
    public static final String BGCOLOR_Browser_with_url = "BG_Browser_with_url";
    public static final String BGCOLOR_Social_Apps = "BG_Social_Apps";
    public static final String BGCOLOR_Files = "BG_Color_Files";
    public static final String BGCOLOR_Notes = "BG_Color_Notes";
    public static final String BGCOLOR_Quick_setting = "BG_Quick_setting";
    public static final String BGCOLOR_left = "BG_left";
    public static final String FULLSCREEN = "FULLSCREEN";
    public static final String EEA_USER_KEY = "EEA_USER";
    public static final String REMOVE_ADS_KEY = "REMOVE_ADS_KEY";
    private static AppPref instance = null;
    /**
     * These are static because the instance methods read them directly. The constructor sets them
     * once, and since the instance is never replaced they stay set for the life of the process.
     */
    private static SharedPreferences sharedPreferences = null;
    private static SharedPreferences sharedPreferencesHint = null;
    private SharedPreferences.Editor edit = null;
    private SharedPreferences.Editor editHint = null;

    private AppPref(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. Only the context from the first getInstance call is
        // used, and it is not kept after the files are opened.
        sharedPreferences = context.getSharedPreferences(PREF_NAME, 0);
        this.edit = sharedPreferences.edit();
        sharedPreferencesHint = context.getSharedPreferences(PREF_HINT_NAME, 0);
        this.editHint = sharedPreferencesHint.edit();
    }

    /**
     * Later calls return the existing instance whatever context they pass.
     */
    public static synchronized AppPref getInstance(Context context) {
        AppPref appPref;
        synchronized (AppPref.class) {
            if (instance == null) {
                instance = new AppPref(context);
            }
            appPref = instance;
        }
        return appPref;
    }

    public void clear() {
        // Clears only the main settings file, so hint values in the second file survive.
        this.edit.clear().commit();
    }

    public boolean getHintValue(String key, boolean defValue) {
        return sharedPreferencesHint.getBoolean(key, defValue);
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return sharedPreferences.getStringSet(key, defaultValue);
    }

    public String getValue(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public void setHintValue(String key, boolean value) {
        this.editHint.putBoolean(key, value).commit();
    }

    public void setStringSet(String key, Set<String> value) {
        this.edit.putStringSet(key, value).commit();
    }

    public void setValue(String key, String value) {
        this.edit.putString(key, value).commit();
    }

    /**
     * The overload is chosen by the default's type, so getValue(key, 0) reads an int and
     * getValue(key, 0L) reads a long. Reading a key with a different type from the one it was
     * saved with throws ClassCastException.
     */
    public int getValue(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public void setValue(String key, int value) {
        this.edit.putInt(key, value).commit();
    }

    public long getValue(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    public void setValue(String key, long value) {
        this.edit.putLong(key, value).commit();
    }

    public boolean getValue(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public void setValue(String key, boolean value) {
        this.edit.putBoolean(key, value).commit();
    }

    public float getValue(String key, float def) {
        return sharedPreferences.getFloat(key, def);
    }

    public void setValue(String key, float value) {
        this.edit.putFloat(key, value).commit();
    }
}
