// Stand-in for Google's ads SDK, which can't be had here: a plain stand-in for the ad service.
package com.google.android.libraries.ads.mobile.sdk.banner;

public class BannerAdRequest {
    final String adUnitId;
    final AdSize adSize;

    BannerAdRequest(String adUnitId, AdSize adSize) {
        this.adUnitId = adUnitId;
        this.adSize = adSize;
    }

    public static class Builder {
        private final String adUnitId;
        private final AdSize adSize;

        public Builder(String adUnitId, AdSize adSize) {
            this.adUnitId = adUnitId;
            this.adSize = adSize;
        }

        public BannerAdRequest build() {
            return new BannerAdRequest(adUnitId, adSize);
        }
    }
}
