/*
 * Shows the launch screen and then moves on to the main or demo screen, either when a wait timer
 * ends or when the interstitial load finishes, whichever comes first. init sets the version text,
 * starts the ad load and starts a CountDownTimer whose length comes from setAdDelay. A loaded ad
 * or a failed load cancels the timer and continues on its own path. Every path goes through
 * checkPermissionsThenProceed, which asks for missing permissions before calling navigateToNext.
 * Until exitAllowed is set, going back or stopping this activity ends the whole process.
 */
package com.lorsaria.calnodex.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

import interfaces.ToolbarConfig;
import app.ads.AdManager;
import app.ads.AppConstants;
import app.ads.AppUtils;
import app.ads.PermissionHelper;

public class SplashActivity extends BaseActivity implements ToolbarConfig {

    /**
     * Held so the ad callbacks can cancel the wait once they take over navigation.
     */
    CountDownTimer timer;
    InterstitialAd interstitialAd;
    /**
     * Timer length in milliseconds, set by setAdDelay before the timer is built.
     */
    int delayMillis;
    /**
     * Guards navigateToNext so the timer, the ad callbacks and the permission results cannot
     * launch the next screen twice.
     */
    boolean navigated = false;
    /**
     * Set just before planned departures (navigation or opening app settings) so that onStop and
     * onBackPressed do not kill the process.
     */
    boolean exitAllowed = false;

    @Override
    protected Integer getTitleRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected ToolbarConfig getPresenter() {
        return this;
    }

    @Override
    public void onComplete() {
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isFromNotification = false;
        super.onCreate(savedInstanceState);
        // Purchases are rechecked only when ads were already removed or a purchase is pending.
        if (AppPref.getInstance(SplashActivity.this).getValue("REMOVE_ADS_KEY", false) || AppPref.getInstance(SplashActivity.this).getValue("IS_PURCHASE_PENDING", false)) {
            checkPurchases();
        }
        // Stores the install source; setAdDelay, navigateToNext and the settings screen read this
        // flag later.
        AppPref.getInstance(SplashActivity.this).setValue("IS_FROM_PLAY_STORE", AppUtils.isInstalledFromStore(SplashActivity.this));
        // When offline, or when ads can be shown or are removed, init starts here. When online
        // with ads unavailable and not removed, init is left to onComplete.
        if (!AppUtils.isNetworkConnected(SplashActivity.this)) {
            init();
        } else if (AdManager.canShowAds || AppPref.getInstance(SplashActivity.this).getValue("REMOVE_ADS_KEY", false)) {
            init();
        }
    }

    private void setAdDelay() {
        // For example, a store install that is online with no purchase waits 15000 ms, while a
        // purchase, being offline, or a non-store install each cut the wait to 3000 ms.
        if (AppPref.getInstance(SplashActivity.this).getValue("REMOVE_ADS_KEY", false)) {
            delayMillis = 3000;
        } else {
            delayMillis = 15000;
        }
        if (!AppUtils.isNetworkConnected(SplashActivity.this)) {
            delayMillis = 3000;
        }
        if (!AppPref.getInstance(SplashActivity.this).getValue("IS_FROM_PLAY_STORE", false)) {
            delayMillis = 3000;
        }
    }

    private void proceed() {
        navigateToNext();
    }

    private void onPermissionRetry(int requestCode, View view) {
        // When shouldShowRationale returns false, the app settings page is opened with the request
        // code instead of asking again, and exitAllowed keeps the resulting onStop from ending the
        // process.
        if (!PermissionHelper.shouldShowRationale(SplashActivity.this, requiredPermissions)) {
            AppUtils.openAppSettings(SplashActivity.this, requestCode);
            exitAllowed = true;
        } else {
            PermissionHelper.requestPermissions(SplashActivity.this, requiredPermissions, requestCode);
        }
    }

    private void onPermissionCancel(View view) {
        // Declining the permission dialog still continues to the next screen without the
        // permissions.
        proceed();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void checkPermissionsThenProceed() {
        // An empty permission list skips the check entirely.
        if (requiredPermissions.length > 0) {
            if (PermissionHelper.hasPermissions(SplashActivity.this, requiredPermissions)) {
                navigateToNext();
            } else {
                // Any open permission dialog is closed before a new request, so dialogs do not
                // stack.
                PermissionHelper.dismissPermissionDialog();
                requestAppPermissions();
            }
        } else {
            navigateToNext();
        }
    }

    private void navigateToNext() {
        // Both the timer and the ad callbacks can get here; navigate only once.
        if (!navigated) {
            navigated = true;
            // The main screen is used when online or when isStatusChanged was never set; only an
            // offline start with that flag set goes to the demo screen.
            if (AppUtils.isNetworkConnected(SplashActivity.this) || !AppPref.getInstance(SplashActivity.this).getValue("isStatusChanged", false)) {
                launchActivity(new Intent(SplashActivity.this, MainActivity.class));
            } else {
                startActivity(new Intent(SplashActivity.this, DemoActivity.class));
                finish();
            }
            // The interstitial is shown after the next screen is launched, only for store installs
            // and only if an ad actually loaded.
            if (AppPref.getInstance(SplashActivity.this).getValue("IS_FROM_PLAY_STORE", false)) {
                if (interstitialAd != null) {
                    interstitialAd.show(SplashActivity.this);
                }
            }
            exitAllowed = true;
            finish();
        }
    }

    private void init() {
        setVersionText();
        loadInterstitialAd();
        setAdDelay();

        // The 1000 ms tick does nothing; only onFinish matters, and it runs if no ad callback
        // cancelled the timer first.
        timer = new CountDownTimer(delayMillis, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                checkPermissionsThenProceed();
            }
        };
        timer.start();
    }

    private void loadInterstitialAd() {
        // Without canShowAds no load is attempted, so only the timer moves the app on.
        if (AdManager.canShowAds) {
            InterstitialAd.load(SplashActivity.this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                    if (interstitialAd != null) {
                        setAdCallbacks();
                    }
                    // A loaded ad ends the wait early; for example, an ad arriving after 4 s skips
                    // the rest of a 15000 ms timer.
                    cancelTimer();
                    checkPermissionsThenProceed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    interstitialAd = null;
                    cancelTimer();
                    // After a failed load, the wait becomes a fixed 3000 ms from the moment of
                    // failure, replacing whatever was left on the timer.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cancelTimer();
                            checkPermissionsThenProceed();
                        }
                    }, 3000);

                    AppUtils.showFloatingViewIfEnabled(getApplicationContext());
                }
            });
        }
    }

    private void setAdCallbacks() {
        if (interstitialAd != null) {

            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // AppConstants.isInterstitialAdShowing tracks the full-screen ad. The floating view is hidden
                    // while the ad shows and restored on dismissal or on failure to show.
                    AppConstants.isInterstitialAdShowing = false;
                    AppUtils.showFloatingViewIfEnabled(SplashActivity.this);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AppConstants.isInterstitialAdShowing = false;
                    AppUtils.showFloatingViewIfEnabled(SplashActivity.this);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    AppConstants.isInterstitialAdShowing = true;
                    AppUtils.hideFloatingViewDelayed(SplashActivity.this);
                }
            });
        }
    }

    private void exitApp() {
        // Sends the task to the background, finishes the activity and then kills the process, so
        // no part of the app stays running.
        moveTaskToBack(true);
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    private void setVersionText() {
        AppCompatTextView tvAppVersion = findViewById(R.id.tvAppVersion);
        // Version text is the localized prefix followed by a fixed version string.
        String sVersion = getString(R.string.version).concat("1.1.0");
        tvAppVersion.setText(sVersion);
    }

    @Override
    public void onBackPressed() {
        // Back before navigation ends the process instead of just closing the screen.
        if (!exitAllowed) {
            exitApp();
        }
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        // Leaving the screen before navigation, for example by pressing Home, also ends the
        // process.
        if (!exitAllowed) {
            exitApp();
        }
        super.onStop();
    }

    //<editor-fold desc="To Handle Permissions">
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        isFromNotification = false;
        // 1210 is the request code passed on through showPermissionRationale and
        // onPermissionRetry, so returning from app settings lands here and the permissions are
        // checked again.
        if (requestCode == 1210) {
            if (PermissionHelper.hasPermissions(SplashActivity.this, requiredPermissions)) {
                proceed();
            } else {
                showPermissionRationale(requestCode, getString(R.string.contact_permission_msg), getString(R.string.allow_read_phone_state_permission_text_2));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1210) {
            List<String> permissionList = new ArrayList<>();
            // Collects the granted permissions; with two results where only one is granted, the
            // count is 1 against 2 and the rationale is shown again.
            for (int i = 0; i < grantResults.length; i++)
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                    permissionList.add(permissions[i]);
            if (permissionList.size() == grantResults.length) {
                // An empty result, such as an interrupted request, matches the count 0 == 0 but
                // does nothing, leaving the user on this screen.
                if (grantResults.length > 0) {
                    proceed();
                }
            } else {
                showPermissionRationale(requestCode, getString(R.string.contact_permission_msg), getString(R.string.allow_read_phone_state_permission_text_2));
            }
        }
    }

    private void showPermissionRationale(final int requestCode, @NonNull String title, @NonNull String rationaleText) {
        // Closes any open dialog first so that only one rationale dialog is shown at a time.
        PermissionHelper.dismissPermissionDialog();
        PermissionHelper.showPermissionDialog(SplashActivity.this, title, rationaleText, v0 -> onPermissionRetry(requestCode, v0), v0 -> onPermissionCancel(v0));
    }
    //</editor-fold>
}
