/*
 * load ignores the unit id and the request. It reads the static fill only when the main looper
 * runs the posted task, not at the time of the call, and fill keeps its value from test to test.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the Google Mobile Ads SDK, an ad service not rebuilt here: a load answers later on the
 * main thread, and fails with no fill unless a test's own call has set the ad that it hands back.
 */
public abstract class InterstitialAd {
    public static InterstitialAd fill;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill == null) {
                callback.onAdFailedToLoad(new LoadAdError("No fill"));
            } else {
                callback.onAdLoaded(fill);
            }
        });
    }

    public abstract void show(Activity activity);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
