/*
 * The builder sets nothing, so every request is empty.
 */
package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, an ad service not rebuilt here: it never has an ad. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
