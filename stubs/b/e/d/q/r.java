package b.e.d.q;

/** Stand-in for Firebase Auth's FirebaseUser (not served): an account's uid and email. */
public class r {
    private final String uid;
    private final String email;

    public r(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    /** The uid. */
    public String e0() {
        return uid;
    }

    /** The email address. */
    public String a0() {
        return email;
    }
}
