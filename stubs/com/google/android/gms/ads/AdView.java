/*
 * Stand-in for the Google Mobile Ads SDK (its current release is not served with dependencies
 * this build can use). A banner view that never loads an ad: the app's layouts and calls run,
 * and nothing is shown in it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    /** Unit ids select what the ad service serves; no service is reached here. */
    public void setAdUnitId(String adUnitId) {
    }

    /** No ad service is reached, so the banner stays empty. */
    public void loadAd(AdRequest request) {
    }

    /**
     * Pause, resume and destroy do nothing here, as no ad is ever held.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An empty banner takes no room.
        setMeasuredDimension(adSize == null ? 0 : getDefaultSize(0, widthMeasureSpec), 0);
    }
}
