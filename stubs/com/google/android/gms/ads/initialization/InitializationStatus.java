package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads' InitializationStatus (not served; no ad network here). There
 * are no adapters to report on.
 */
public interface InitializationStatus {
}
