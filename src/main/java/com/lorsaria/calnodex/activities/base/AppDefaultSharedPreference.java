/*
 * Keeps one shared instance that wraps one private SharedPreferences file holding two boolean
 * flags: first-time-open and floating-view enabled. init must run with a Context before any getter
 * or setter is called, because they all read mSharedPref. Every setter writes through putBoolean.
 */
package com.lorsaria.calnodex.activities.base;

import android.content.Context;
import android.content.SharedPreferences;

public class AppDefaultSharedPreference {

    private static final String KEY_IS_ENABLE_FLOATING_VIEW = "enable_floating_view";

    private SharedPreferences mSharedPref;

    private static AppDefaultSharedPreference instance;

    private final String KEY_SHARED_PREFERENCE_NAME = "AppDefaultSharedPreference";

    private final String KEY_IS_FIRST_TIME_OPEN = "is_first_time_open";

    private AppDefaultSharedPreference() {
    }

    public static AppDefaultSharedPreference getInstance() {
        if (instance == null) {
            instance = new AppDefaultSharedPreference();
        }
        return instance;
    }

    public void init(Context context) {
        mSharedPref = context.getSharedPreferences(KEY_SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public boolean isFirstTimeOpen() {
        // Returns false when the key has never been written.
        return mSharedPref.getBoolean(KEY_IS_FIRST_TIME_OPEN, false);
    }

    public void setFirstTimeOpen(boolean isFirstTimeOpen) {
        putBoolean(KEY_IS_FIRST_TIME_OPEN, isFirstTimeOpen);
    }

    public boolean isEnableFloatingViews() {
        return mSharedPref.getBoolean(KEY_IS_ENABLE_FLOATING_VIEW, false);
    }

    public void setEnableFloatingViews(boolean isEnableFloatingViews) {
        putBoolean(KEY_IS_ENABLE_FLOATING_VIEW, isEnableFloatingViews);
    }

    private void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putBoolean(key, value);
        // apply updates the in-memory value at once and writes to disk in the background, so the
        // new value can be read immediately but a failed disk write is not reported to the caller.
        editor.apply();
    }

}
