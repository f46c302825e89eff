// Stand-in for Google's ads SDK, which can't be had here: a plain stand-in for the ad service.
package com.google.android.libraries.ads.mobile.sdk.rewarded;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdService;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAd;

public class RewardedAd extends FullScreenAd<RewardedAdEventCallback> {
    public static void load(AdRequest request, AdLoadCallback<RewardedAd> callback) {
        AdService.load(request, callback, new RewardedAd());
    }

    /** The blank ad is watched to its end: the reward is earned before it closes. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Always grants the reward; a real ad grants it only if watched enough.
        present(() -> listener.onUserEarnedReward(new RewardItem()));
    }
}
