/*
 * Robolectric tests for SettingActivity's rows: share, licences, privacy policy, rate, update
 * check, house banner, consent and remove-ads. setUp clears AppPref and then stores the ad,
 * store-install and EEA flags. launch() builds the activity and empties its started-activity
 * queue. click() performs a row click and returns the intent it started, while confirm() presses
 * the positive button of the latest AlertDialog and runs the posted work.
 */
package com.lorsaria.calnodex.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.common.module.activity.PrivacyPolicyActivity;
import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdManager;
import app.ads.AppFileHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * The store-details path; the share text, the rate intent and the update intent are each
     * checked against it.
     */
    private static final String LISTING = "details?id=com.lorsaria.calnodex";
    private final AppPref pref = AppPref.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        pref.clear();
        AdManager.canShowAds = true;
        pref.setValue("REMOVE_ADS_KEY", false);
        pref.setValue("IS_FROM_PLAY_STORE", true);
        pref.setValue("EEA_USER", false);
    }

    private SettingActivity launch() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Drops anything onCreate started, so click returns what the row itself started.
        shadowOf(settings).clearNextStartedActivities();
        return settings;
    }

    private Intent click(SettingActivity settings, View row) {
        row.performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsRowsShareLicencesPrivacyRateAndUpdate() {
        SettingActivity settings = launch();
        Intent share = click(settings, settings.binding.shareAppLayout);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = shared.getStringExtra(Intent.EXTRA_TEXT);
        // Equal first and last positions mean the listing appears at most once; the next assertion
        // requires that it appears.
        assertEquals(text.indexOf(LISTING), text.lastIndexOf(LISTING));
        assertTrue(text.contains("play.google.com/store/apps/" + LISTING));

        Intent licences = click(settings, settings.binding.licensesLayout);
        assertEquals(LicenseDetailActivity.class.getName(), licences.getComponent().getClassName());
        // The licence screen is built from the intent the row started, so any extras the row set
        // reach it; its WebView must have loaded the bundled license HTML asset.
        LicenseDetailActivity licence = Robolectric.buildActivity(LicenseDetailActivity.class, licences).setup().get();
        assertEquals("file:///android_asset/license/licenses.html", shadowOf(licence.binding.webView).getLastLoadedUrl());

        Intent privacy = click(settings, settings.binding.privacyLayout);
        // The policy screen is built from the intent the privacy row started; its wvAll WebView
        // must have loaded the given URL last.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get();
        WebView page = policy.findViewById(R.id.wvAll);
        assertEquals("https://policy.example:8081/consent/policy/APP", shadowOf(page).getLastLoadedUrl());

        settings.binding.rateAppLayout.performClick();
        // Rating goes through a confirm dialog, and the update check goes through a dialog's
        // tvUpdateNow; both end in an intent whose data ends with the listing path.
        confirm();
        assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().endsWith(LISTING));
        settings.binding.checkUpdateLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUpdateNow).performClick();
        assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().endsWith(LISTING));
    }

    @Test
    public void houseBannerShowsOnceWhenTheAdStateArrivesAfterTheStart() {
        // Ad data with a changeStatus entry is written before launch, and onComplete is then
        // called on an already started screen. This mimics ad state arriving late, and adsLayout
        // must still hold exactly one child, not two.
        AppFileHelper.writeAdData(RuntimeEnvironment.getApplication(), "{\"changeStatus\":{\"description\":\"New\",\"buttonText\":\"Later##Update\"}}");
        pref.setValue("isStatusChanged", true);
        SettingActivity settings = launch();
        settings.onComplete();
        assertEquals(1, settings.binding.adsLayout.getChildCount());
    }

    @Test
    public void consentRowShowsOnlyForEeaUsersAndOfflineAsksForAConnection() {
        // The consent row is GONE for users not in the EEA and VISIBLE for EEA users.
        assertEquals(View.GONE, launch().binding.consentLayout.getVisibility());
        pref.setValue("EEA_USER", true);
        SettingActivity settings = launch();
        assertEquals(View.VISIBLE, settings.binding.consentLayout.getVisibility());
        // With no active network, the consent click shows the dialog with ivClose, and Ui.texts,
        // which collects the texts in the dialog's view tree, must include no_internet_connection.
        shadowOf(settings.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        settings.binding.consentLayout.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ivClose));
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(settings.getString(R.string.no_internet_connection)));
    }

    @Test
    public void removeAdsRowOffersTheAdFreePurchase() {
        SettingActivity settings = launch();
        settings.binding.inAppLayout.performClick();
        assertEquals(settings.getString(R.string.buy_ad_free_message), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
    }
}
