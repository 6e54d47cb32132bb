/* Stand-in for the Google Mobile Ads SDK: ad load events (see AdLoader). */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
