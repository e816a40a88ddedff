package b.e.b.b.b.a.e;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/** Stand-in for Google Sign-In's GoogleSignInResult (not served): how a sign-in ended. */
public final class c {
    /** The status of the sign-in. */
    public final Status n;

    /** Only the status is read; the account is not kept. */
    public c(GoogleSignInAccount account, Status status) {
        n = status;
    }
}
