package com.google.android.gms.ads.nativead;

import b.e.b.b.h.a.qt;

/**
 * Stand-in for Google Mobile Ads' NativeAd (not served; no ad network here). The ads delivered
 * here are b.e.b.b.h.a.m80 test ads.
 */
public abstract class NativeAd {

    /** Destroys the ad. */
    public abstract void a();

    /** The advertiser, or null. */
    public abstract String b();

    /** The body text, or null. */
    public abstract String c();

    /** The call-to-action text, or null. */
    public abstract String d();

    /** The headline. */
    public abstract String e();

    /** The media content. */
    public abstract qt f();

    /** The price, or null. */
    public abstract String g();

    /** The star rating, or null. */
    public abstract Double h();

    /** The store, or null. */
    public abstract String i();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
