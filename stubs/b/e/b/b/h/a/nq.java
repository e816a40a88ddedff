package b.e.b.b.h.a;

import android.content.Context;

/** Stand-in for the Google Mobile Ads step that creates a loader builder for an ad unit (not served; no ad network here). */
public final class nq {

    public nq(tq clientFactory, Context context, String adUnitId, j50 adapterCreator) {
    }

    /** Creates the loader builder. */
    public mr d(Context context, boolean remote) {
        return new mr();
    }
}
