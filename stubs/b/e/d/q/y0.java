package b.e.d.q;

import com.google.firebase.auth.FirebaseAuth;

/** Stand-in for Firebase Auth's sign-in callback (not served): makes a user the signed-in one. */
public class y0 {
    private final FirebaseAuth auth;

    public y0(FirebaseAuth auth) {
        this.auth = auth;
    }

    /** Signs the user in. */
    public void a(r user) {
        auth.f = user;
    }
}
