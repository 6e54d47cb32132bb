/*
 * Holds static switches read across the app (the ad flags, the speed-test host and the remote
 * AppConfig) and a lazily created singleton whose show methods all go to closeWithoutAd. Each show
 * call therefore runs its listener's onAdClosed on the calling thread before it returns, so code
 * placed after an ad runs at once.
 */
package utils;

import android.graphics.Color;

/**
 * App-wide ad switches and the interstitial placements. The ad service is a stand-in that never
 * has an interstitial ready, so every placement goes straight on to its listener.
 */
public class InterstitialAdManager {

    /** Whether the mediated placements are on; off unless the app's settings turn them on. */
    public static boolean adsEnabled = false;
    /** 1 = AdMob placements, 0 = the other network's containers, anything else = no ads. */
    public static int adsType = 1;
    /** The speed-test server, from the speed_test_host setting. */
    public static String speedTestHost;
    /** Remote app settings; null unless they were loaded. */
    public static AppConfig appConfig;

    private static final int[] PALETTE = {
            Color.rgb(0, 121, 107), Color.rgb(255, 152, 0), Color.rgb(25, 118, 210), Color.rgb(198, 40, 40)
    };

    private static InterstitialAdManager instance;

    public interface OnAdClosedListener {
        void onAdClosed();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    /** Shows the mediated interstitial, or the fallback network's when it has none. */
    public void showAdOrFallback(OnAdClosedListener listener) {
        closeWithoutAd(listener);
    }

    /** Shows the AdMob interstitial. */
    public void showInterstitialAd(OnAdClosedListener listener) {
        closeWithoutAd(listener);
    }

    /** Shows the interstitial of the current adsType. */
    public void showInterstitial(OnAdClosedListener listener) {
        closeWithoutAd(listener);
    }

    /** Shows an interstitial that was loaded beforehand. */
    public void showLoadedInterstitial(OnAdClosedListener listener) {
        closeWithoutAd(listener);
    }

    /** No ad is ever ready, so the listener (which may be null) hears at once that it closed. */
    private void closeWithoutAd(OnAdClosedListener listener) {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    /** The i-th colour of a small fixed palette, repeating. */
    public int nextColor(int i) {
        // i must not be negative, since % keeps the sign of i; i = 5 with four colours gives index
        // 1, the second entry.
        return PALETTE[i % PALETTE.length];
    }
}
