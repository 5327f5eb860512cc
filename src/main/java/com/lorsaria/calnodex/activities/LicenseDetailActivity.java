/*
 * Shows the bundled license pages in a web view under a toolbar whose back icon closes the screen.
 * On creation it inflates the binding, sets up the toolbar and its click listener, applies a light
 * status bar, adds side margins to the web view, and then loads the pages. Every .html file in the
 * license asset folder is loaded in turn. Each load replaces the one before it, so the page left
 * on screen is the last match in the asset listing.
 */
package com.lorsaria.calnodex.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lorsaria.calnodex.R;

import java.io.IOException;

import ui.binding.WebViewAllBinding;
import interfaces.ToolbarConfig;
import app.ads.AppUtils;

public class LicenseDetailActivity extends BaseActivity {

    /**
     * Joined with pathSeparator and the file name to build both the folder passed to the asset
     * listing and each page's asset URL.
     */
    String assetFolder = "license";

    String pathSeparator = "/";

    WebViewAllBinding binding;

    /**
     * Both overrides return null; the title text is instead set directly on the toolbar view in
     * setUpToolbar.
     */
    @Override
    protected Integer getTitleRes() {
        return null;
    }

    @Override
    protected ToolbarConfig getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebViewAllBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();

    }

    private void init()
    {
        setUpToolbar();
        setUpClickListeners();
        AppUtils.setLightStatusBar(getWindow());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.webView.getLayoutParams();
        // setMargins takes pixels, so this gives 20 px left and right and no top or bottom margin,
        // whatever the screen density.
        layoutParams.setMargins(20,0,20,0);
        binding.webView.setLayoutParams(layoutParams);
        loadUrl();
    }

    private void loadUrl() {
        binding.webView.clearCache(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        // setInitialScale takes a percentage, so 2 asks for a 2% starting zoom, which works
        // together with the overview mode and wide viewport set around it.
        binding.webView.setInitialScale(2);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        try {
            // AssetManager.list returns names relative to the folder. An IOException is only
            // printed, which leaves the web view empty.
            String[] assets = getAssets().list(assetFolder);
            if (assets != null) {
                for (String asset : assets) {
                    if (!TextUtils.isEmpty(asset) && asset.endsWith(".html")) {
                        binding.webView.loadUrl("file:///android_asset" + pathSeparator + assetFolder + pathSeparator  + asset);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setUpToolbar() {
        binding.toolbar.ivBack.setVisibility(View.VISIBLE);
        binding.toolbar.ivBack.setImageResource(R.drawable.ic_back);

        binding.toolbar.tvTitle.setText(getString(R.string.license_credits));

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void setUpClickListeners() {
        // The back icon calls onBackPressed, which gives the same result as the system back
        // action.
        binding.toolbar.ivBack.setOnClickListener(v -> this.onBackClick(v));
    }

}
