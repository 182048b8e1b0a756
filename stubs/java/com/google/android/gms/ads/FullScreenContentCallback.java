/*
 * Nothing in the stubs calls these hooks, so a test's own InterstitialAd has to call them.
 */
package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, an ad service not rebuilt here: it never has an ad. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
