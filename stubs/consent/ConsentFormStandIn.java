package consent;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ad-consent service (consent form and its server at BuildConfig.BASE_CONSENT_URL),
 * which is not rebuilt. It knows no location, so it reports a request from outside the EEA, and its
 * form closes at once with no choice made: non-personalised ads, no ad-free request.
 */
public final class ConsentFormStandIn {

    public interface OnConsentFormClosed {
        void onClosed(boolean personalized, boolean prefersAdFree);
    }

    private ConsentFormStandIn() {
    }

    public static boolean isRequestInEea(Context context) {
        return false;
    }

    public static void show(Activity activity, OnConsentFormClosed listener) {
        listener.onClosed(false, false);
    }
}
