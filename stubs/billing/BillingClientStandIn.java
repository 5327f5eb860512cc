package billing;

import android.app.Activity;

/**
 * Stand-in for the app store's billing service, which is not rebuilt. It always answers unpaid:
 * no purchase of any product is found and a purchase started ends without one. Only tests set
 * {@link #purchased}; production code never does.
 */
public final class BillingClientStandIn {

    static boolean purchased = false;

    private BillingClientStandIn() {
    }

    public static boolean isPurchased(String productId) {
        return purchased;
    }

    /**
     * Returns whether the product is owned once the purchase flow ends.
     */
    public static boolean purchase(Activity activity, String productId) {
        return purchased;
    }
}
