// Stand-in for the Google Mobile Ads SDK (not served by any registry here): no ad is ever filled.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The answer every stand-in load gives. */
    public static LoadAdError noFill() {
        return new LoadAdError();
    }
}
