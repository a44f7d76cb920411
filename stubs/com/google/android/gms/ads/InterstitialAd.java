/*
 * Stand-in for Google Play services' interstitial ad. No ad service is reached: show() logs that the
 * ad was shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * No ad unit id is needed here; the real class throws without one.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public void show() {
        Log.i("Ads", loaded ? "Interstitial shown" : "Interstitial not loaded");
    }
}
