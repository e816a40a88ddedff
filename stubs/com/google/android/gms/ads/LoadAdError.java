package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' LoadAdError (not served; no ad network here). Loads never
 * fail here, so none is made; it types the failure callbacks.
 */
public class LoadAdError extends AdError {
}
