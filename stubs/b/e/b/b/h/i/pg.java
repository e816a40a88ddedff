package b.e.b.b.h.i;

import b.e.d.q.SignInMethodQueryResult;

import java.util.Collections;

/**
 * Stand-in for Firebase Auth's sign-in-methods lookup (not served): ["password"] for a known
 * address, else none.
 */
public class pg extends zi<SignInMethodQueryResult> {
    private final String email;

    /** The tenant is ignored: there are no tenants here. */
    public pg(String email, String tenantId) {
        this.email = email;
    }

    /** The call that jg.b().a.c runs: this request. */
    public zi<SignInMethodQueryResult> zza() {
        return this;
    }

    @Override
    SignInMethodQueryResult run(jg service) {
        return new SignInMethodQueryResult(service.known(email)
                ? Collections.singletonList("password")
                : Collections.emptyList());
    }
}
