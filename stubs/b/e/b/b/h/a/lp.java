package b.e.b.b.h.a;

import com.google.android.gms.ads.AdListener;

/** Stand-in for the Google Mobile Ads wrapper of an AdListener (not served; no ad network here). */
public final class lp {
    final AdListener listener;

    public lp(AdListener listener) {
        this.listener = listener;
    }
}
