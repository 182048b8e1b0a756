/*
 * Only SMART_BANNER exists, and it has no width or height.
 */
package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, an ad service not rebuilt here: it never has an ad. */
public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
