/* Stand-in for the Google Mobile Ads SDK: why an ad did not load (here always "no fill"). */
package com.google.android.gms.ads;

public class LoadAdError {
}
