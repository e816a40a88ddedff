package b.e.b.b.b.a.e.d;

import android.content.Context;

import b.e.b.b.b.a.e.c;
import b.e.b.b.e.l.GoogleApiClient;
import b.e.b.b.e.l.n.d_2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google Sign-In's silent sign-in call (not served; no Google server here). There
 * is no Google account to sign in with, so it ends with status 4, sign-in required.
 */
public final class j_2 extends d_2<c> {
    /** Status code: the user must sign in. */
    private static final int SIGN_IN_REQUIRED = 4;

    public j_2(GoogleApiClient client, Context context, GoogleSignInOptions options) {
    }

    @Override
    public void doExecute() {
        h(new c(null, new Status(SIGN_IN_REQUIRED)));
    }
}
