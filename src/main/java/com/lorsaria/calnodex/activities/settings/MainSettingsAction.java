/*
 * Declares six handlers for the main settings screen, each receiving the View that triggered it.
 */
package com.lorsaria.calnodex.activities.settings;

import android.view.View;

public interface MainSettingsAction {
    void moveToTouchScreen(View view);

    void moveToAppScreen(View view);

    void moveToPeopleScreen(View view);

    void moveToAboutScreen(View view);

    void openFeedBackScreen(View view);

    void openReviewDialog(View view);

}
