/*
 * Keeps only a message, which toString returns, while the SDK's error also has a code and a
 * domain.
 */
package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, an ad service not rebuilt here: it never has an ad. */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
