package b.e.d.q;

import java.util.List;

/** Stand-in for Firebase Auth's SignInMethodQueryResult (not served): an address's sign-in methods. */
public class SignInMethodQueryResult {
    private final List<String> methods;

    public SignInMethodQueryResult(List<String> methods) {
        this.methods = methods;
    }

    /** The sign-in methods, e.g. ["password"]; empty for an unknown address. */
    public List<String> a() {
        return methods;
    }
}
