// Stand-in for Google's ads SDK, which can't be had here: a plain stand-in for the ad service.
package com.google.android.libraries.ads.mobile.sdk.common;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** What the stand-in's ads share: a load answers later on the main looper with a blank ad, or with no fill. */
public final class AdService {
    /** Stand-in only, set by a test's own call alone: while true, the service has no ad to fill a request. */
    public static boolean noFill = false;

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdService() {
    }

    /** Answers later on the main looper; the answer is dropped once cancel(owner) has run. */
    public static <T> void load(Object owner, AdLoadCallback<T> callback, T ad) {
        // Makes no request: fills with the given blank ad, where the real SDK fetches one from
        // Google's ad servers.
        final boolean fill = !noFill;
        MAIN.postAtTime(() -> {
            if (fill) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new LoadAdError());
            }
        }, owner, SystemClock.uptimeMillis());
    }

    public static void cancel(Object owner) {
        MAIN.removeCallbacksAndMessages(owner);
    }
}
