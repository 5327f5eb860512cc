/*
 * Exit confirmation screen. Yes finishes this activity and those below it in the task that share
 * its affinity. No and Back only close this screen.
 */
package com.lorsaria.calnodex.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.lorsaria.calnodex.datalayers.serverad.OnAdLoaded;

import interfaces.ToolbarConfig;

import ui.binding.ExitActivityBinding;

public class ExitActivity extends BaseActivity implements OnAdLoaded {

    ExitActivityBinding binding;

    @Override
    protected Integer getTitleRes() {
        return null;
    }

    @Override
    protected ToolbarConfig getPresenter() {
        return null;
    }

    /**
     * The ad-loaded callback from OnAdLoaded is empty, so ad loading does not change this screen.
     */
    @Override
    public void adLoad(boolean isLoad) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // requestWindowFeature has to run before any content is set, so it comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        binding = ExitActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListener();

    }

    private void setClickListener() {
        binding.btnYes.setOnClickListener(view -> finishAffinity());
        binding.btnNo.setOnClickListener(view -> onStayClicked(view));
    }

    private void onStayClicked(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
