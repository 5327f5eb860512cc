package com.lorsaria.calnodex.activities.permission;

import android.content.Context;
import android.provider.Settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ads.AppUtils;

/**
 * PermissionViewModel(@Link {@link PermissionViewModel}):
 * initiate data for current required permission status.
 */
public class PermissionViewModel extends ViewModel {

    /**
     * Both values stay null until initState runs. They are public and also returned by the
     * getters, so both paths reach the same objects.
     */
    public MutableLiveData<Boolean> accessibilityEnable = new MutableLiveData<>();
    public MutableLiveData<Boolean> overlayEnable = new MutableLiveData<>();

    /**
     * initState(@link-> {@link #initState(Context)}):
     * intialize required permission status (GRANTED OR NOT_GRANTED).
     *
     * @param context: (MainActivity context)
     */
    public void initState(Context context) {
        overlayEnable.setValue(Settings.canDrawOverlays(context));
        accessibilityEnable.setValue(AppUtils.isAccessibilityServiceEnabled(context));
    }

    /**
     * MutableLiveData accessibilityEnable (@Link {@Link MutableLiveData})
     * <p>
     * value (TRUE OR FALSE) declared as accessibility permission is Granted OR Not.
     *
     * @return if Accessibility Permission Enable : CHECKED (true)
     */
    public MutableLiveData<Boolean> getAccessibilityEnable() {
        return accessibilityEnable;
    }

    /**
     * MutableLiveData overlayEnable (@Link {@Link MutableLiveData})
     * <p>
     * value (TRUE OR FALSE) declared as overlay permission is Granted OR Not.
     *
     * @return if Overlay Permission Enable : CHECKED (true)
     */
    public MutableLiveData<Boolean> getOverlayEnable() {
        return overlayEnable;
    }

}
