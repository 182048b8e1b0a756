/*
 * MobileAds.initialize here calls this before it returns, with an empty status.
 */
package com.google.android.gms.ads.initialization;

/** Stand-in for the Google Mobile Ads SDK, an ad service not rebuilt here: it never has an ad. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
