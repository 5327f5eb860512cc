/*
 * Screen that shows the touch settings. onCreate binds the layout's frame container and places a
 * TouchSettingsFragment in it under a fixed tag.
 */
package com.lorsaria.calnodex.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.settings.touch.TouchSettingsFragment;
import interfaces.ToolbarConfig;

public class HandleSettingActivity extends BaseActivity {

    @BindView(R.id.flMainHandleSetting)
    FrameLayout flMainHandleSetting;

    @Override
    protected Integer getTitleRes() {
        // Returns a layout resource, not a string resource, to the base class.
        return R.layout.activity_handle_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        // The fragment goes into the container by id under the tag "touchSettingFragment", which
        // is the key for finding it again.
        addFragment(R.id.flMainHandleSetting, new TouchSettingsFragment(), "touchSettingFragment");

    }

    @Override
    protected ToolbarConfig getPresenter() {
        // Returns null: this screen provides no ToolbarConfig callback.
        return null;
    }

}
