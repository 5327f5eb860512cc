/*
 * Shows a promotion screen built from ad data stored as JSON. onCreate inflates the layout, points
 * both buttons at one click handler, then calls init. init parses the data with Gson into
 * adDataResponse and fills the logo, description and button labels from its change status. The
 * click handler reads adDataResponse again, so init must run before any click. Skip starts
 * MainActivity and closes this screen, and Back closes the whole affinity stack.
 */
package com.lorsaria.calnodex.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.common.module.model.AdDataResponse;
import com.common.module.model.ChangeStatus;
import com.google.gson.Gson;

import interfaces.ToolbarConfig;

import ui.binding.ActivityDemoBinding;

import com.bumptech.glide.Glide;

import app.ads.AppFileHelper;

public class DemoActivity extends BaseActivity {

    ActivityDemoBinding binding;
    /**
     * Parsed once in init and read again in onViewClicked to get the store URL.
     */
    AdDataResponse adDataResponse;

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

        binding = ActivityDemoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvNavigate.setOnClickListener(this::onViewClicked);
        binding.tvSkip.setOnClickListener(this::onViewClicked);

        init();
    }

    private void init() {
        String adData = AppFileHelper.readAdData(this);

        Gson gson = new Gson();
        // Precondition: the stored data must be a JSON object that has a change status. The lines
        // below dereference both the parsed response and its change status without checking for
        // null.
        adDataResponse = gson.fromJson(adData, AdDataResponse.class);

        ChangeStatus changeStatus = adDataResponse.getChangeStatus();

        try {
            Glide.with(this).load(changeStatus.getAppLogo()).into(binding.ivLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.tvDescription.setText(changeStatus.getDescription());

        // The button text may hold two labels separated by "##". For "Free##Install" the split
        // gives two parts, so tvName shows "Free" and the navigate button shows "Install". Any
        // other part count puts the whole text on the navigate button. This includes text with no
        // "##" and text like "A##", whose trailing empty part split drops.
        if (changeStatus.getButtonText().split("##").length == 2) {
            String[] btnT = changeStatus.getButtonText().split("##");
            binding.tvName.setText(btnT[0]);
            binding.tvNavigate.setText(btnT[1]);
        } else {
            binding.tvNavigate.setText(changeStatus.getButtonText());
        }
    }

    /**
     * Navigate opens the change status's store page; Skip goes on to the main screen.
     */
    public void onViewClicked(View view) {
        // Both buttons share this handler, so any view other than tvNavigate is treated as Skip.
        if (view.getId() == binding.tvNavigate.getId()) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adDataResponse.getChangeStatus().getPlayStoreUrl())));
        } else {
            // Passes comeFromDemo=true to MainActivity. finish then removes this screen so Back
            // cannot return to it.
            startActivity(new Intent(this, MainActivity.class).putExtra("comeFromDemo", true));
            finish();
        }
    }

    /**
     * Back finishes this activity together with those below it in the task that share its
     * affinity, instead of returning to an earlier screen.
     */
    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
