/*
 * Stand-in for the Google Mobile Ads SDK: the native ad loader. No ad service is reached, so
 * every load ends in onAdFailedToLoad with "no fill", as the real loader reports an empty answer.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {

    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(new LoadAdError());
        }
    }

    public static class Builder {

        private AdListener adListener;

        /**
         * Context and unit id are ignored; the real builder keeps them for its requests.
         */
        public Builder(Context context, String adUnitId) {
        }

        /** The listener would get each loaded ad; none is ever loaded here. */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
