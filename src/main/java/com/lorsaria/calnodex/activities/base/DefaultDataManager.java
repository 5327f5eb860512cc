/*
 * A single shared object that forwards the floating-view flag to AppDefaultSharedPreference. init
 * only fetches that preference instance and does not initialise it, so
 * AppDefaultSharedPreference.init must already have run with a Context before any flag is read or
 * written here.
 */
package com.lorsaria.calnodex.activities.base;

import android.content.Context;

public class DefaultDataManager {

    private AppDefaultSharedPreference mSharePreference;
    private static DefaultDataManager instance;

    public static DefaultDataManager getInstance() {
        if (instance == null) {
            instance = new DefaultDataManager();
        }
        return instance;
    }

    public void init(Context context) {
        mSharePreference = AppDefaultSharedPreference.getInstance();
        initDefaultActionData();
    }

    private void initDefaultActionData() {
        mSharePreference.isFirstTimeOpen();
    }

    public void setEnableFloatingView(boolean isEnableFloatingView) {
        mSharePreference.setEnableFloatingViews(isEnableFloatingView);

    }

    public boolean isEnableFloatingViews() {
        return mSharePreference.isEnableFloatingViews();
    }
}
