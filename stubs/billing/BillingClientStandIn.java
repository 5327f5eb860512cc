package billing;

import android.app.Activity;

/**
 * Stand-in for the app store's billing service, which is not rebuilt. It always answers unpaid:
 * no purchase of any product is found and a purchase started ends without one.
 */
public final class BillingClientStandIn {

    private BillingClientStandIn() {
    }

    public static boolean isPurchased(String productId) {
        return false;
    }

    /**
     * Returns whether the product is owned once the purchase flow ends.
     */
    public static boolean purchase(Activity activity, String productId) {
        return false;
    }
}
