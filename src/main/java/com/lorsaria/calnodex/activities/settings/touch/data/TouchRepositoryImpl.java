/*
 * Implements TouchRepository by forwarding every call, unchanged, to the TouchSharedPreference
 * singleton. It holds no state of its own and adds no defaults or validation. Each call fetches
 * the singleton afresh, so calls work only after TouchSharedPreference.init has been given a
 * Context. The defaults for unset keys come from that class.
 */
package com.lorsaria.calnodex.activities.settings.touch.data;

/**
 * Keeps no state, so separate instances all read and write the same preference file.
 */
public class TouchRepositoryImpl implements TouchRepository {
    @Override
    public void setTouchStyle(int style) {
        TouchSharedPreference.getInstance().setTouchStyle(style);
    }

    @Override
    public int getTouchStyle() {
        // Returns the stored style, or the gesture style when nothing has been saved, as
        // TouchSharedPreference decides.
        return TouchSharedPreference.getInstance().getTouchStyle();
    }

    @Override
    public void setIconId(int iconId) {
        TouchSharedPreference.getInstance().setIconId(iconId);
    }

    @Override
    public int getIconId() {
        return TouchSharedPreference.getInstance().getIconId();
    }

    @Override
    public void setIconTransparent(int transparent) {
        TouchSharedPreference.getInstance().setIconTransparent(transparent);
    }

    @Override
    public int getIconTransparent() {
        return TouchSharedPreference.getInstance().getIconTransparent();
    }

    @Override
    public void setGestureWidth(int width) {
        TouchSharedPreference.getInstance().setGestureWidth(width);
    }

    @Override
    public int getGestureWidth() {
        return TouchSharedPreference.getInstance().getGestureWidth();
    }

    @Override
    public void setGestureHeight(int height) {
        TouchSharedPreference.getInstance().setGestureHeight(height);
    }

    @Override
    public int getGestureHeight() {
        return TouchSharedPreference.getInstance().getGestureHeight();
    }

    @Override
    public void setGestureLocation(int location) {
        TouchSharedPreference.getInstance().setGestureLocation(location);
    }

    @Override
    public int getGestureLocation() {
        return TouchSharedPreference.getInstance().getGestureLocation();
    }

    @Override
    public void setGestureColor(String color) {
        // A null color is passed on as is; putString with null removes the key, so the next read
        // returns the default color again.
        TouchSharedPreference.getInstance().setGestureColor(color);
    }

    @Override
    public String getGestureColor() {
        return TouchSharedPreference.getInstance().getGestureColor();
    }

    @Override
    public void setGestureTransparent(int transparent) {
        TouchSharedPreference.getInstance().setGestureTransparent(transparent);
    }

    @Override
    public int getGestureTransparent() {
        return TouchSharedPreference.getInstance().getGestureTransparent();
    }
}
