/*
 * Declares a setter and getter for each of eight touch settings: trigger style, icon id and
 * transparency, and gesture width, height, location, color and transparency.
 */
package com.lorsaria.calnodex.activities.settings.touch.data;

public interface TouchRepository {
    void setTouchStyle(int style);

    int getTouchStyle();

    void setIconId(int iconId);

    int getIconId();

    void setIconTransparent(int transparent);

    int getIconTransparent();

    void setGestureWidth(int width);

    int getGestureWidth();

    void setGestureHeight(int height);

    int getGestureHeight();

    void setGestureLocation(int location);

    int getGestureLocation();

    void setGestureColor(String color);

    String getGestureColor();

    void setGestureTransparent(int transparent);

    int getGestureTransparent();
}
