/* Stand-in for the Google Mobile Ads SDK: a banner size (see AdView). */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private AdSize() {
    }

    /** An anchored banner of the given width; no ad ever fills it here. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Keeps neither width nor height.
        return new AdSize();
    }
}
