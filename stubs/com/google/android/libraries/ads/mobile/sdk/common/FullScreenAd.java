// Stand-in for Google's ads SDK, which can't be had here: a plain stand-in for the ad service.
package com.google.android.libraries.ads.mobile.sdk.common;

/**
 * A blank full-screen ad. Shown, it answers later on the main looper: showed, impression, what the ad
 * type adds while on screen, then dismissed a second later, as the user closes it. An ad shown a second
 * time answers failed-to-show.
 */
public abstract class FullScreenAd<C extends AdEventCallback> {
    static final long CLOSED_AFTER_MS = 1000;

    private C callback;
    private boolean shown = false;

    public void setAdEventCallback(C callback) {
        this.callback = callback;
    }

    protected void present(Runnable whileShown) {
        if (shown) {
            AdService.MAIN.post(() -> callback.onAdFailedToShowFullScreenContent(new FullScreenContentError()));
            return;
        }
        shown = true;
        AdService.MAIN.post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            whileShown.run();
            // Closes itself after a fixed second; a real ad closes when the user dismisses it.
            AdService.MAIN.postDelayed(callback::onAdDismissedFullScreenContent, CLOSED_AFTER_MS);
        });
    }
}
