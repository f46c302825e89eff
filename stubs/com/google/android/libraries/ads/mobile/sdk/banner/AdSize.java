// Stand-in for Google's ads SDK, which can't be had here: a plain stand-in for the ad service.
package com.google.android.libraries.ads.mobile.sdk.banner;

/** A banner's size in dp. */
public class AdSize {
    public static final AdSize FULL_BANNER = new AdSize(468, 60);

    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        // Always maxHeight tall here; the SDK computes an adaptive height.
        return new AdSize(width, maxHeight);
    }
}
