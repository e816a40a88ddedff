package b.e.b.b.h.i;

import b.e.d.q.y0;

import com.google.firebase.FirebaseApp;

/**
 * Stand-in for a Firebase Auth request (not served): one call to the in-memory auth service jg,
 * giving a result of type T.
 */
public abstract class zi<T> {
    /** Told of the user a sign-up or sign-in gives, or null. */
    y0 callback;

    /** The app the request is for; there is one app here, so nothing to choose. */
    public void e(FirebaseApp app) {
    }

    /** The callback that signs in the user this request gives. */
    public void c(y0 callback) {
        this.callback = callback;
    }

    /** Runs the request against the service's accounts. */
    abstract T run(jg service) throws Exception;
}
