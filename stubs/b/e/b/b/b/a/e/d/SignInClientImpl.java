package b.e.b.b.b.a.e.d;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Stand-in for Google Sign-In's client (not served): it keeps the options the API was added with. */
public final class SignInClientImpl {
    public final GoogleSignInOptions T;

    public SignInClientImpl(GoogleSignInOptions options) {
        T = options;
    }
}
