package com.lorsaria.calnodex.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.settings.touch.TouchSettingsFragment;
import com.lorsaria.calnodex.interfaces.Complete;

public class HandleSettingActivity extends BaseActivity {

    @BindView(R.id.flMainHandleSetting)
    FrameLayout flMainHandleSetting;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_handle_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fields are bound before the fragment is added, so flMainHandleSetting is set by then.
        ButterKnife.bind(this);
        // The fragment is tagged "touchSettingFragment". Lookups by tag must use that exact
        // string.
        addFragment(R.id.flMainHandleSetting, new TouchSettingsFragment(), "touchSettingFragment");

    }

    @Override
    protected Complete getCallBack() {
        // Returns null: this screen provides no Complete callback.
        return null;
    }

}
