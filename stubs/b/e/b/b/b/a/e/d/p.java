package b.e.b.b.b.a.e.d;

import android.content.Context;

import b.e.b.b.e.l.GoogleApiClient;
import b.e.b.b.e.l.g_2;

import com.google.android.gms.common.api.Status;

/** Stand-in for Google Sign-In's common calls (not served; no Google server here). */
public final class p {
    public static final b.e.b.b.e.n.a a_4 = new b.e.b.b.e.n.a("GoogleSignInCommon");

    private p() {
    }

    /** Sign out: forgets the saved sign-in and completes with success. */
    public static g_2<Status> b(GoogleApiClient client, Context context, boolean logSessionEnded) {
        q store = q.a(context);
        synchronized (store) {
            store.c = null;
            store.b_4 = null;
        }
        g_2<Status> result = new g_2<>(client);
        result.h(Status.s);
        return result;
    }
}
