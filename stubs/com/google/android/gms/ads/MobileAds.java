/* Stand-in for the Google Mobile Ads SDK: start-up (see AdView). */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private MobileAds() {
    }

    /** Nothing to start: the listener is told at once that initialisation is complete. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Runs on the calling thread, before initialize returns.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
