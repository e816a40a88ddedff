package b.e.b.b.b.a.e.d;

/** Stand-in for Google Sign-In's GoogleSignInApi implementation (not served); see e.a. */
public final class g_2 implements b.e.b.b.b.a.e.a {
}
