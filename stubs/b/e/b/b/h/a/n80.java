package b.e.b.b.h.a;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the Google Mobile Ads wrapper of a native ad listener (not served; no ad network here). */
public final class n80 {
    final NativeAd.OnNativeAdLoadedListener listener;

    public n80(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
