/*
 * Callbacks EdgeWrapperView implements for settings and page-dialog actions.
 */
package com.lorsaria.calnodex.activities;

import android.view.View;

public interface EdgeWrapperAction {


    interface ViewAction {

        void onSettingsButtonClick(View v);

        void onShowPageDialog(View view);
    }
}
