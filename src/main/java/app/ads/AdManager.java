/*
 * Chooses, on each call, whether a slot shows a promotional "demo" banner built from local JSON,
 * an ad from the mobile ads SDK, or nothing at all, based on stored preference flags and the
 * static canShowAds switch. The isStatusChanged flag is checked first and needs no other flag. SDK
 * ads need IS_FROM_PLAY_STORE, with REMOVE_ADS_KEY unset and canShowAds true. Demo content comes
 * from AppFileHelper.readAdData, parsed by Gson into AdDataResponse, and a click opens its store
 * URL. Interstitials run in a cycle: loadInterstitial caches one ad in a static field,
 * setInterstitialCallback clears and reloads it after it is shown, and showInterstitial shows
 * whatever is cached.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.module.model.AdDataResponse;
import com.common.module.model.ChangeStatus;
import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;

import java.util.Objects;

import com.bumptech.glide.Glide;

public class AdManager {
    /**
     * The one cached interstitial, shared by loadInterstitial, showInterstitial and
     * setInterstitialCallback; null means none is ready, and that lets loadInterstitial start a
     * new request.
     */
    private static InterstitialAd interstitialAd;
    /**
     * The native ad now on screen; showNativeAd destroys it before storing its replacement, so
     * only the latest one is held.
     */
    private static NativeAd nativeAd;

    /**
     * Global switch read together with REMOVE_ADS_KEY on every SDK load and show path; while it is
     * false (the default) no SDK ad appears, but the demo branches never read it.
     */
    public static boolean canShowAds = false;

    /**
     * If neither isStatusChanged nor IS_FROM_PLAY_STORE is set, the container is left exactly as
     * it was.
     */
    public static void loadBanner(final Context context, final ViewGroup container) {

        // The demo check runs before the store flag and wins over it. This branch replaces what
        // the container holds with a new demo view on every call.
        if (AppPref.getInstance(context).getValue( "isStatusChanged", false)) {

            LayoutInflater inflater = LayoutInflater.from(context);
            View bannerView = inflater.inflate(R.layout.layout_demo_banner, container, false);
            container.removeAllViews();
            container.addView(bannerView);

            setupDemoBanner(bannerView, context);
            container.setVisibility(View.VISIBLE);

        } else if (AppPref.getInstance(context).getValue("IS_FROM_PLAY_STORE", false)) {


            // Ads removed or disabled: hide the slot and stop before any request is made.
            if (AppPref.getInstance(context).getValue("REMOVE_ADS_KEY", false) || !canShowAds) {
                container.setVisibility(View.GONE);
                return;
            }

            // A new AdView is built only into an empty container, so repeated calls don't stack
            // banners or send new requests while one banner is already there.
            if (container != null && container.getChildCount() == 0) {

                AdView adView = new AdView(context);
                adView.setAdSize(getAdaptiveBannerSize(context));
                adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                container.removeAllViews();
                container.addView(adView);
                container.setVisibility(View.VISIBLE);
                adView.loadAd(new AdRequest.Builder().build());

                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Flags are checked again when the ad arrives because they may have
                        // changed while the request was in flight.
                        if (AppPref.getInstance(context).getValue("REMOVE_ADS_KEY", false) || !canShowAds) {
                            container.setVisibility(View.GONE);
                        } else {
                            container.setVisibility(View.VISIBLE);
                            super.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Removing the failed AdView empties the container, so the child-count
                        // check in the next loadBanner call passes and a fresh banner is tried.
                        container.removeAllViews();
                    }
                });
            }

        }

    }

    /**
     * Shows the cached interstitial only for store installs with ads allowed; with nothing cached
     * it does nothing and starts no load, because reloading happens in setInterstitialCallback
     * after a show.
     */
    public static void showInterstitial(Activity activity) {
        if (AppPref.getInstance(activity).getValue("IS_FROM_PLAY_STORE", false)) {
            if (AppPref.getInstance(activity).getValue("REMOVE_ADS_KEY", false) || !canShowAds) {
                return;
            }
            if (interstitialAd != null) {
                interstitialAd.show(activity);
            }
        }
    }

    /**
     * Makes the same three-way choice as loadBanner but for native ads, and has no child-count
     * guard: each SDK call sends a new request, and the result replaces the frame's content.
     */
    public static void loadNativeAd(final ViewGroup frameLayout, final boolean isBigView,
                                    Activity activity) {

        if (AppPref.getInstance(activity).getValue( "isStatusChanged", false)) {

            LayoutInflater inflater = LayoutInflater.from(activity);
            View bannerView = inflater.inflate(R.layout.layout_demo_banner, frameLayout, false);
            frameLayout.removeAllViews();
            frameLayout.addView(bannerView);

            setupDemoBanner(bannerView, activity);
            frameLayout.setVisibility(View.VISIBLE);

        } else if (AppPref.getInstance(activity).getValue("IS_FROM_PLAY_STORE", false)) {
            if (AppPref.getInstance(activity).getValue("REMOVE_ADS_KEY", false) || !canShowAds) {
                frameLayout.setVisibility(View.GONE);
                return;
            }
            AdLoader.Builder builder = new AdLoader.Builder(activity, "YOUR_NATIVE_AD_UNIT_ID");
            builder.forNativeAd(unifiedNativeAd -> {


                // The result goes through showNativeAd, which checks the flags again because they
                // may have changed during loading.
                showNativeAd(activity, isBigView, frameLayout, unifiedNativeAd);
            });



            // Video assets inside native ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());

        }
    }

    /**
     * Medium-rectangle variant of loadBanner; in the SDK branch the container is made visible only
     * after onAdLoaded confirms that ads are still allowed.
     */
    public static void loadRectangleBanner(final Context context,
                                           final RelativeLayout container) {

        if (AppPref.getInstance(context).getValue( "isStatusChanged", false)) {

            LayoutInflater inflater = LayoutInflater.from(context);
            View bannerView = inflater.inflate(R.layout.layout_demo_banner, container, false);
            container.addView(bannerView);

            setupDemoBanner(bannerView, context);
            container.setVisibility(View.VISIBLE);

        } else if (AppPref.getInstance(context).getValue("IS_FROM_PLAY_STORE", false)) {


            if (AppPref.getInstance(context).getValue("REMOVE_ADS_KEY", false) || !canShowAds) {
                container.setVisibility(View.GONE);
                return;
            }

            if (container != null && container.getChildCount() == 0) {

                AdView adView = new AdView(context);
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView.setAdUnitId("YOUR_RECTANGLE_BANNER_AD_UNIT_ID");
                container.removeAllViews();
                container.addView(adView);
                adView.loadAd(new AdRequest.Builder().build());

                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (AppPref.getInstance(context).getValue("REMOVE_ADS_KEY", false) || !canShowAds) {
                            container.setVisibility(View.GONE);
                        } else {
                            container.setVisibility(View.VISIBLE);
                            super.onAdLoaded();
                        }

                    }

                });
            }
        }
    }

    /**
     * The adaptive size API takes a width in dp, so the pixel width is divided by density and
     * truncated; for example, 1080 px at density 2.75 gives 392.7, so 392 dp.
     */
    private static AdSize getAdaptiveBannerSize(Context context) {

        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);

    }

    /**
     * isBigView picks the large or the inline layout; the layout is inflated without a parent
     * because frameLayout gets it as its only child below.
     */
    private static void showNativeAd(Activity activity, boolean isBigView, final ViewGroup frameLayout,
                                     NativeAd unifiedNativeAd) {
        if (AppPref.getInstance(activity).getValue("REMOVE_ADS_KEY", false) || !canShowAds) {
            frameLayout.setVisibility(View.GONE);
            return;
        }

        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity)
                .inflate(isBigView ? R.layout.ad_unified_big : R.layout.ad_unified_inside, null);
        // Destroys the native ad shown before, which frees its resources before the static
        // reference is overwritten.
        NativeAd nativeAd = AdManager.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        AdManager.nativeAd = unifiedNativeAd;

        if (unifiedNativeAd != null) {
            bindNativeAdView(unifiedNativeAd, adView);
        }


        frameLayout.setVisibility(View.VISIBLE);
        // Clearing first keeps exactly one ad view in the frame across repeated loads.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }


    /**
     * Opens the store URL from the demo data that was parsed when the banner was set up; a null
     * URL does nothing, and openUrl also skips an empty one.
     */
    private static void onDemoBannerClicked(AdDataResponse adData, Context context, View view) {

        ChangeStatus status = adData.getChangeStatus();
        String url = status.getPlayStoreUrl();

        if (url != null) {
            openUrl(context, url);
        }
    }




    /**
     * Starts an interstitial request only for store installs with ads allowed and only if none is
     * cached yet.
     */
    public static void loadInterstitial(Context mContext) {

        if (AppPref.getInstance(mContext).getValue("IS_FROM_PLAY_STORE", false)) {
            if (AppPref.getInstance(mContext).getValue("REMOVE_ADS_KEY", false) || !canShowAds) {
                return;
            }
            if (interstitialAd != null) {
                return;
            }

            InterstitialAd.load(mContext, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd1) {
                            // Caching the ad and attaching callbacks right away sets up the
                            // clear-and-reload step that runs once this ad is shown.
                            interstitialAd = interstitialAd1;
                            setInterstitialCallback(mContext);
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Keeps the slot empty, so a later loadInterstitial call can try
                            // again.
                            interstitialAd = null;
                        }
                    });

        }
    }

    /**
     * Opens the URL with an ACTION_VIEW intent; a null or empty URL is skipped, and any exception
     * from startActivity (for example no app to handle it) is swallowed.
     */
    private static void openUrl(Context context, String url) {

        if (!TextUtils.isEmpty(url)) {
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Registers each asset view by id, then fills it; Objects.requireNonNull throws if the
     * inflated layout lacks one of these ids. A missing optional asset hides its view: body and
     * call-to-action become INVISIBLE, which keeps their space, while icon, price, store, rating
     * and advertiser become GONE.
     */
    private static void bindNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.tvAdHeadline));
        adView.setBodyView(adView.findViewById(R.id.tvAdBody));
        adView.setCallToActionView(adView.findViewById(R.id.tvAdCallToAction));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.tvAdPrice));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.tvAdStore));
        adView.setAdvertiserView(adView.findViewById(R.id.tvAdvertiser));


        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.GONE);

        } else {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.GONE);

        } else {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.GONE);

        } else {
            ((RatingBar) Objects.requireNonNull(adView.getStarRatingView())).setRating(
                    nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.GONE);
        } else {
            ((TextView) Objects.requireNonNull(adView.getAdvertiserView())).setText(
                    nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Runs after every asset view is registered and filled, so the SDK links the ad to the
        // populated views.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Does nothing if no interstitial is cached. Dismissal and failure to show both clear the
     * showing flag and bring back the floating view; a successful show marks it as showing and
     * starts preloading the next ad.
     */
    public static void setInterstitialCallback(Context context) {

        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    AppConstants.isInterstitialAdShowing = Boolean.FALSE;
                    AppUtils.showFloatingViewIfEnabled(context);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AppConstants.isInterstitialAdShowing = Boolean.FALSE;
                    AppUtils.showFloatingViewIfEnabled(context);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    AppConstants.isInterstitialAdShowing = Boolean.TRUE;
                    // Cleared before loadInterstitial because that method returns early while
                    // interstitialAd is non-null.
                    interstitialAd = null;
                    loadInterstitial(context);
                    AppUtils.hideFloatingViewDelayed(context);
                }
            });
        }
    }

    /**
     * Fills the demo banner views from the ChangeStatus in the stored JSON; a Glide failure to
     * start the logo load is logged and leaves the rest of the setup running.
     */
    private static void setupDemoBanner(View rootView, Context context) {

        View bannerLayout = rootView.findViewById(R.id.rlMain);
        ImageView ivLogo = rootView.findViewById(R.id.ivLogo);

        TextView tvDescription = rootView.findViewById(R.id.tvDescription);
        TextView tvName = rootView.findViewById(R.id.tvName);
        TextView tvNavigate = rootView.findViewById(R.id.tvNavigate);

        String data = AppFileHelper.readAdData(context);

        Gson gson = new Gson();
        AdDataResponse adData = gson.fromJson(data, AdDataResponse.class);


        ChangeStatus status = adData.getChangeStatus();

        try {
            Glide.with(context).load(status.getAppLogo()).
                    into(ivLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvDescription.setText(status.getDescription());

        // Button text may carry a name and an action label separated by "##"
        String[] btnTextArr = status.getButtonText().split("##");
        // For example "Open##Install" splits into two parts, giving name "Open" and action
        // "Install"; "Install" alone, or "a##b##c" with three parts, puts the whole text into
        // tvNavigate and leaves tvName unchanged.
        if (btnTextArr.length == 2) {
            tvName.setText(btnTextArr[0]);
            tvNavigate.setText(btnTextArr[1]);
        } else {
            tvNavigate.setText(status.getButtonText());
        }


        // The lambda captures the adData parsed here, so a click uses the data read at setup even
        // if the file has changed since.
        bannerLayout.setOnClickListener(view -> onDemoBannerClicked(adData, context,view));
    }
}
