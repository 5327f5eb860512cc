/*
 * Callback carrying a single boolean status after an ad load attempt.
 */
package com.lorsaria.calnodex.datalayers.serverad;

public interface OnAdLoaded {
    void adLoad(boolean status);
}
