/*
 * Like AdError, holds only a message.
 */
package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, an ad service not rebuilt here: it never has an ad. */
public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
