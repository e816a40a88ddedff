package b.e.b.b.h.a;

import android.content.Context;

/** Stand-in for the Google Mobile Ads request converter (not served; no ad network here): a(context, request) gives what a loader takes. */
public final class up {
    public static final up a = new up();

    private up() {
    }

    public ht a(Context context, ht request) {
        return request;
    }
}
