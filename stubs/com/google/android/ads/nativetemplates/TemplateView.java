/*
 * Stand-in for Google's native ad templates (sample code, not a published artifact): the view
 * that would lay out a native ad. No native ad is ever loaded here, so it stays empty.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the ad, which the real template lays out.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
