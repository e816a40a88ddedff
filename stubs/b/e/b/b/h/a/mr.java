package b.e.b.b.h.a;

import android.os.RemoteException;

/** Stand-in for the Google Mobile Ads ad loader builder (not served; no ad network here). */
public final class mr {
    private n80 nativeListener;

    mr() {
    }

    /** Adds the listener for loaded native ads. */
    public void D4(n80 listener) throws RemoteException {
        nativeListener = listener;
    }

    /** Sets the ad listener; no load fails here, so it is never called. */
    public void q1(lp listener) throws RemoteException {
    }

    /** Builds the loader. */
    public tt b() throws RemoteException {
        return new tt(nativeListener);
    }
}
