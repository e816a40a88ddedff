package b.e.b.b.b.a;

import b.e.b.b.b.a.e.d.SignInClientImpl;
import b.e.b.b.e.l.Api;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Stand-in for Google Sign-In's Auth entry point (not served; no Google server here). */
public final class a {
    /** The key the sign-in client is found by. */
    public static final Api.ClientKey<SignInClientImpl> d = new Api.ClientKey<>();
    /** The sign-in API. */
    public static final Api<GoogleSignInOptions, SignInClientImpl> a_4 = new Api<>(d, SignInClientImpl::new);
    /** The sign-in calls. */
    public static final b.e.b.b.b.a.e.a b_4 = new b.e.b.b.b.a.e.d.g_2();

    private a() {
    }
}
