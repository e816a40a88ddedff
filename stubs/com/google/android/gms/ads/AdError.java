package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdError (not served; no ad network here). The stand-ins never
 * fail, so none is made; it types the failure callbacks.
 */
public class AdError {
}
