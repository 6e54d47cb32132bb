/* Stand-in for the Google Mobile Ads SDK: the AdMob network whose extras a request carries. */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
