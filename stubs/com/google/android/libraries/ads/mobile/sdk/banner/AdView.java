// Stand-in for Google's ads SDK, which can't be had here: a plain stand-in for the ad service.
package com.google.android.libraries.ads.mobile.sdk.banner;

import android.content.Context;
import android.view.View;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdService;

/** The banner's view: blank, showing its background. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void loadAd(BannerAdRequest request, AdLoadCallback<BannerAd> callback) {
        // The request is not used here, unlike the SDK, which sends it.
        AdService.load(this, callback, new BannerAd());
    }

    /** A destroyed view answers no load. */
    public void destroy() {
        AdService.cancel(this);
    }
}
