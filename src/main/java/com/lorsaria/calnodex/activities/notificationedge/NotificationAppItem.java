/*
 * Holds one launcher app's label, package name and checked state for the app-selection list;
 * getSelected and setSelected read and write the public selected field.
 */
package com.lorsaria.calnodex.activities.notificationedge;

public class NotificationAppItem {

    public String appName;
    public String packageName;
    public boolean selected;

    NotificationAppItem(String appName, String packageName, boolean selected) {
        this.appName = appName;
        this.packageName = packageName;
        this.selected = selected;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
