// Stand-in for Google's ads SDK, which can't be had here: a plain stand-in for the ad service.
package com.google.android.libraries.ads.mobile.sdk.appopen;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdService;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAd;

public class AppOpenAd extends FullScreenAd<AppOpenAdEventCallback> {
    public static void load(AdRequest request, AdLoadCallback<AppOpenAd> callback) {
        AdService.load(request, callback, new AppOpenAd());
    }

    public void show(Activity activity) {
        // Ignores activity, unlike the SDK, which shows the ad over it.
        present(() -> { });
    }
}
