package b.e.b.b.h.a;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the Google Mobile Ads wrapper of an AdListener (not served; no ad network here).
 * No load fails here, so there is nothing to tell the listener and it is not kept.
 */
public final class lp {

    public lp(AdListener listener) {
    }
}
