/*
 * Builds the settings screen from a view binding, wires each row to an action, and shows or hides
 * the ad, consent and ad-free purchase rows based on stored preference flags. onCreate inflates
 * the binding and calls init, which sets up the toolbar and click listeners, applies the
 * visibility rules and starts banner and interstitial loading. onComplete reads the flags again to
 * hide rows or load the banner, and reports a pending purchase. The privacy policy, consent and
 * ad-free rows check connectivity first and show a no-connection dialog when offline.
 */
package com.lorsaria.calnodex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.module.activity.PrivacyPolicyActivity;
import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.module.utils.Utils;

import ui.binding.SettingsBinding;
import interfaces.ToolbarConfig;
import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.DialogHelper;

public class SettingActivity extends BaseActivity implements ToolbarConfig {

    /**
     * Assigned in onCreate before init runs; every view access below goes through it, so nothing
     * that touches views may run before onCreate.
     */
    SettingsBinding binding;

    @Override
    protected Integer getTitleRes() {
        // Supplies no layout id; this screen sets its own content from the binding in onCreate.
        return null;
    }

    @Override
    protected ToolbarConfig getPresenter() {
        return SettingActivity.this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    @Override
    public void onComplete() {
        // When ads are removed, both the banner area and the consent row are hidden; otherwise the
        // banner is loaded into the same container.
        if (AppPref.getInstance(SettingActivity.this).getValue("REMOVE_ADS_KEY", false)) {
            binding.adsLayout.setVisibility(View.GONE);
            binding.consentLayout.setVisibility(View.GONE);
        } else {
            AdManager.loadBanner(SettingActivity.this, binding.adsLayout);
        }
        if (AppPref.getInstance(SettingActivity.this).getValue("REMOVE_ADS_KEY", false)) {
            binding.inAppLayout.setVisibility(View.GONE);
        }
        // A purchase still marked pending is reported to the user each time this runs.
        if (AppPref.getInstance(SettingActivity.this).getValue("IS_PURCHASE_PENDING", false)) {
            DialogHelper.showAdFreePendingDialog(SettingActivity.this);
        }
    }

    private void setupToolbar() {
        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        binding.toolbar.backButton.setImageResource(R.drawable.ic_back);
        binding.toolbar.tvToolbarTitle.setText(getString(R.string.setting));
    }

    private void init() {
        setupToolbar();
        setClickListener();

        // The consent and ad-free rows stay visible only for store installs without ad removal,
        // for example a store install with no purchase keeps the ad-free row.
        if (AppPref.getInstance(SettingActivity.this).getValue("REMOVE_ADS_KEY", false) || !AppPref.getInstance(SettingActivity.this).getValue("IS_FROM_PLAY_STORE", false)) {
            binding.consentLayout.setVisibility(View.GONE);
            binding.inAppLayout.setVisibility(View.GONE);
        }
        // Consent is further limited to EEA users, so a store install outside the EEA with no
        // purchase ends up with only the ad-free row.
        if (!AppPref.getInstance(SettingActivity.this).getValue("EEA_USER", false)) {
            binding.consentLayout.setVisibility(View.GONE);
        }
        // The banner and interstitial loads are requested here whatever the flags above say.
        AdManager.loadBanner(SettingActivity.this, binding.adsLayout);
        AdManager.loadInterstitial(SettingActivity.this);
        AppUtils.setLightStatusBar(getWindow());
    }

    private void setClickListener() {
        binding.toolbar.backButton.setOnClickListener(v -> onBackPressed());
        binding.checkUpdateLayout.setOnClickListener(this::openMoreApps);
        binding.licensesLayout.setOnClickListener(this::onLicenseClick);
        binding.shareAppLayout.setOnClickListener(this::shareApp);
        binding.privacyLayout.setOnClickListener(this::onPrivacyPolicyClick);
        binding.consentLayout.setOnClickListener(this::onRemoveAdsClick);
        binding.rateAppLayout.setOnClickListener(this::showRateAppDialog);
        binding.inAppLayout.setOnClickListener(this::onBuyAdFreeClick);
    }

    private void openMoreApps(View view) {
        DialogHelper.showUpdateCheckDialog(SettingActivity.this);
    }

    private void onLicenseClick(View view) {
        openLicenseDetail();
    }

    private void shareApp(View view) {
        AppUtils.shareText(SettingActivity.this, getString(R.string.share_app_message));
    }

    private void onPrivacyPolicyClick(View view) {
        checkPrivacyPolicy();
    }

    private void onRemoveAdsClick(View view) {
        checkAdsRemoval();
    }

    private void showRateAppDialog(View view) {
        // The dialog's confirm action goes to rateApp, which opens the store listing.
        Utils.showRateAppDialog(SettingActivity.this, v -> rateApp(v));
    }

    private void rateApp(View view) {
        AppUtils.openPlayStoreListing(SettingActivity.this);
    }

    private void onBuyAdFreeClick(View view) {
        // The purchase confirmation dialog appears only when online; confirming it starts the
        // purchase through startAdFreePurchase.
        if (AppUtils.isNetworkConnected(SettingActivity.this))
            Utils.showDialogBuyAdFree(SettingActivity.this, v -> onBuyAdFreeConfirmed(v));
        else
            DialogHelper.showInternetConnectionDialog(SettingActivity.this);
    }

    private void onBuyAdFreeConfirmed(View view) {
        startAdFreePurchase();
    }

    private void openLicenseDetail() {
        launchActivity(new Intent(SettingActivity.this, LicenseDetailActivity.class));
    }

    private void openPrivacyPolicy() {
        Intent intent = new Intent(SettingActivity.this, PrivacyPolicyActivity.class);
        // The policy address is passed under the "url" extra key.
        intent.putExtra("url", "https://policy.example:8081/consent/policy/APP");
        startActivity(intent);
    }

    private void checkAdsRemoval() {
        if (AppUtils.isNetworkConnected(SettingActivity.this)) {
            // Users who still see ads get the consent form; if ads are already removed, the row is
            // only hidden.
            if (!AppPref.getInstance(SettingActivity.this).getValue("REMOVE_ADS_KEY", false)) {
                showConsentForm();
            } else {
                binding.consentLayout.setVisibility(View.GONE);
            }
        } else {
            DialogHelper.showInternetConnectionDialog(SettingActivity.this);
        }
    }

    private void checkPrivacyPolicy() {
        if (AppUtils.isNetworkConnected(SettingActivity.this)) {
            openPrivacyPolicy();
        } else {
            DialogHelper.showInternetConnectionDialog(SettingActivity.this);
        }
    }
}
