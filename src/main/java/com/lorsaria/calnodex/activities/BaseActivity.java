package com.lorsaria.calnodex.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.common.module.model.AdDataResponse;
import com.common.module.storage.AppPref;
import com.google.gson.Gson;
import com.lorsaria.calnodex.BuildConfig;
import com.lorsaria.calnodex.application.BaseApplication;
import com.lorsaria.calnodex.datalayers.retrofit.ApiInterface;
import com.lorsaria.calnodex.datalayers.serverad.OnAdLoaded;

import app.ads.AdManager;
import app.ads.AppFileHelper;
import app.ads.AppOpenAdManager;
import app.ads.AppUtils;
import app.ads.PermissionHelper;
import billing.BillingClientStandIn;
import butterknife.ButterKnife;
import consent.ConsentFormStandIn;
import interfaces.ToolbarConfig;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of every screen. A non-null getTitleRes() layout is set as content and bound with
 * ButterKnife. Online, while the ad state of this process is not yet known, the purchase is
 * checked; without an ad-free purchase the consent and house-ad state are read, canShowAds is set
 * and getPresenter().onComplete() runs afterwards on the main thread. In every other case
 * onComplete does not run, so SplashActivity starts on its own then.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set when the app went to the background without the edge shown; cleared by screens opened
     * from the edge before super.onResume().
     */
    public static boolean isFromNotification = false;

    /**
     * Runtime permissions asked at start (request code 1210). Empty: nothing is asked.
     */
    protected String[] requiredPermissions = new String[]{};

    protected abstract Integer getTitleRes();

    protected abstract ToolbarConfig getPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Integer layout = getTitleRes();
        if (layout != null) {
            setContentView(layout);
            ButterKnife.bind(this);
        }
        if (AppUtils.isNetworkConnected(this) && !AdManager.canShowAds) {
            checkPurchases();
            if (!AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
                AppPref.getInstance(this).setValue("EEA_USER", ConsentFormStandIn.isRequestInEea(this));
                requestForServerAd(status -> onAdStateKnown());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the background, not through the edge: the app-open ad, when one is ready.
        if (isFromNotification) {
            isFromNotification = false;
            AppOpenAdManager.getInstance(BaseApplication.getInstance()).showAdIfAvailable(true, AppPref.getInstance(this).getValue("IS_FROM_PLAY_STORE", false), AdManager.canShowAds);
        }
    }

    private void onAdStateKnown() {
        AdManager.canShowAds = !AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false);
        refreshAds();
        ToolbarConfig presenter = getPresenter();
        if (presenter != null) {
            presenter.onComplete();
        }
    }

    /**
     * Called when the ad state changes; screens with ads reload them.
     */
    void refreshAds() {
    }

    /**
     * Fetches the house ads. The reply is stored with AppFileHelper and sets "isStatusChanged";
     * on failure the stored data stays and counts as loaded when there is any. The result reaches
     * the listener on the main thread.
     */
    protected void requestForServerAd(final OnAdLoaded onAdLoaded) {
        ApiInterface api = new Retrofit.Builder().baseUrl(BuildConfig.BASE_AD_URL)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);
        api.getServerAdsUsingAppKey(BuildConfig.SERVER_AD_KEY).enqueue(new Callback<AdDataResponse>() {
            @Override
            public void onResponse(Call<AdDataResponse> call, Response<AdDataResponse> response) {
                AdDataResponse body = response.body();
                if (body != null) {
                    AppFileHelper.writeAdData(BaseActivity.this, new Gson().toJson(body));
                    AppPref.getInstance(BaseActivity.this).setValue("isStatusChanged", body.getChangeStatus() != null);
                }
                runOnUiThread(() -> onAdLoaded.adLoad(body != null));
            }

            @Override
            public void onFailure(Call<AdDataResponse> call, Throwable t) {
                boolean stored = !AppFileHelper.readAdData(BaseActivity.this).isEmpty();
                runOnUiThread(() -> onAdLoaded.adLoad(stored));
            }
        });
    }

    /**
     * Reads the purchase of BuildConfig.PRODUCT_KEY; none found clears the ad-free flags.
     */
    protected void checkPurchases() {
        boolean purchased = BillingClientStandIn.isPurchased(BuildConfig.PRODUCT_KEY);
        AppPref.getInstance(this).setValue("REMOVE_ADS_KEY", purchased);
        AppPref.getInstance(this).setValue("IS_PURCHASE_PENDING", false);
    }

    protected void startAdFreePurchase() {
        if (BillingClientStandIn.purchase(this, BuildConfig.PRODUCT_KEY)) {
            AppPref.getInstance(this).setValue("REMOVE_ADS_KEY", true);
            AppPref.getInstance(this).setValue("IS_PURCHASE_PENDING", false);
            AdManager.canShowAds = false;
            refreshAds();
        } else {
            showMessage("Purchase not completed", true);
        }
    }

    /**
     * The consent form; choosing ad-free starts the purchase.
     */
    protected void showConsentForm() {
        ConsentFormStandIn.show(this, (personalized, prefersAdFree) -> {
            if (prefersAdFree) {
                startAdFreePurchase();
            }
        });
    }

    /**
     * Called by onBackPressed before it leaves, while the window still has its token: hides the
     * soft keyboard.
     */
    protected void prepareForBack() {
        AppUtils.hideKeyboard(this, getCurrentFocus());
    }

    protected void requestAppPermissions() {
        PermissionHelper.requestPermissions(this, requiredPermissions, 1210);
    }

    protected void launchActivity(Intent intent) {
        startActivity(intent);
    }

    protected void showMessage(String message, boolean isLong) {
        Toast.makeText(this, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    protected void addFragment(int containerId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).commit();
    }

    public int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    public int getNavigationBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
