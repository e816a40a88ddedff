package b.e.b.b.h.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

/**
 * Stand-in for the Google Mobile Ads ad loader (not served; no ad network here). Each request
 * delivers one plain test ad to the native ad listener on the main looper; the empty loader
 * (built over ut) delivers nothing.
 */
public final class tt {
    private final n80 nativeListener;

    /** The empty loader. */
    public tt(ut empty) {
        this.nativeListener = null;
    }

    tt(n80 nativeListener) {
        this.nativeListener = nativeListener;
    }

    /** Sends a request. */
    public void g0(ht request) throws RemoteException {
        if (nativeListener == null || nativeListener.listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> nativeListener.listener.onNativeAdLoaded(
                new m80("Test Ad", "This is a test native ad.", "Open")));
    }
}
