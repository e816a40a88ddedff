package b.e.d.g0;

import b.e.b.b.h.a.a33;
import b.e.b.b.l.SuccessContinuation;
import b.e.b.b.l.Task;
import b.e.d.g0.r.k_2;

/** Stand-in for Firebase Remote Config's step after defaults are stored (not served): ends with no result. */
public class c implements SuccessContinuation<k_2, Void> {
    public static final c a = new c();

    private c() {
    }

    @Override
    public Task<Void> then(k_2 stored) {
        return a33.e(null);
    }
}
