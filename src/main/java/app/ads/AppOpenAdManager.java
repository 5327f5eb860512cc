/*
 * Caches one app-open ad in static state and shows it over the activity that last started or
 * resumed, which it learns from lifecycle callbacks registered in its constructor. loadAd and
 * showAdIfAvailable do nothing unless all three flags are true. A cached ad counts as usable for
 * four hours after it loaded. After it is dismissed or fails to show, the cache is cleared and a
 * new load begins. getInstance creates one shared instance lazily, while each direct constructor
 * call registers another set of callbacks.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.lorsaria.calnodex.application.BaseApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenAdManager implements Application.ActivityLifecycleCallbacks {
    private Activity currentActivity;

    private static AppOpenAd appOpenAd = null;
    private static boolean isShowingAd = false;
    /**
     * The singleton holds the current Activity from the time it starts or resumes until that
     * activity is destroyed.
     */
    @SuppressLint("StaticFieldLeak")
    private static AppOpenAdManager instance;

    /**
     * Time of the last load in epoch milliseconds; it stays 0 until the first ad loads.
     */
    private long loadTime = 0;
    private final BaseApplication application;

    public AppOpenAdManager(BaseApplication application){
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
    }

    public static AppOpenAdManager getInstance(BaseApplication application) {
        if(instance == null) {
            instance = new AppOpenAdManager(application);
        }
        return instance;
    }

    /**
     * For example, an ad loaded 3 hours ago gives 10,800,000 ms, which is below 4 × 3,600,000 =
     * 14,400,000, so it is fresh; after 5 hours it is not.
     */
    private boolean wasLoadedWithinHours(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return dateDifference < (numMilliSecondsPerHour * numHours);
    }

    public void loadAd(boolean isDisplayOnOff, boolean isFromPlayStore, boolean canShowAds) {

        if (!isDisplayOnOff || !isFromPlayStore || !canShowAds) {
            return;
        }

        // Skips the request while a fresh ad is cached; a stale one gets replaced when the new ad
        // loads.
        if(isAdAvailable()) return;

        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }
                };

        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(this.application, "YOUR_APP_OPEN_AD_UNIT_ID", request,
        loadCallback);
    }


    public boolean isAdAvailable() {return appOpenAd != null && wasLoadedWithinHours(4);}

    public void showAdIfAvailable(boolean isDisplayOnOff, boolean isFromPlayStore, boolean canShowAds) {

        if (!isDisplayOnOff || !isFromPlayStore || !canShowAds) {
            return ;
        }

        // While an ad is on screen, or no fresh one is cached, this requests a load instead of
        // showing, and loadAd itself returns early if a fresh ad already exists.
        if(isShowingAd || !isAdAvailable()){
            loadAd(isDisplayOnOff, isFromPlayStore, canShowAds);
            return;
        }

        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                isShowingAd = false;
                loadAd(isDisplayOnOff, isFromPlayStore, canShowAds);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                appOpenAd = null;
                isShowingAd = false;
                loadAd(isDisplayOnOff, isFromPlayStore, canShowAds);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Set here, so a second showAdIfAvailable call during display loads instead of
                // showing.
                isShowingAd = true;
            }
        };


        if (currentActivity != null) {
            appOpenAd.show(currentActivity);
        }

        if (appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        }
    }

        @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference only when the current activity is destroyed.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Both start and resume update the target activity, so a show goes to the foreground
        // screen.
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }


}
