package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener (not served; no ad network here). */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
