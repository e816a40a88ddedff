package b.e.d.q;

/**
 * Stand-in for Firebase Auth's AuthResult (not served): the result of a sign-up or sign-in; the
 * signed-in user is then FirebaseAuth.f.
 */
public class e_2 {
}
