/*
 * Shared numeric settings: a people limit for the edge panel and an animation duration.
 */
package com.lorsaria.calnodex.activities.base;

public class Constants {

    public static final int MAX_PEOPLE_IN_EDGE_PANEL = 5;
    public static final int EDGE_WRAPPER_VIEW_ANIMATION_DURATION = 400;
}
