package b.e.b.b.b.a.e;

/**
 * Stand-in for Google Sign-In's GoogleSignInApi (not served). The call sites do its work
 * themselves through d.p, d.q and d.j_2, so it has no members.
 */
public interface a {
}
