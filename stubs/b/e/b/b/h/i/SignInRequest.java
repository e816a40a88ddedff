package b.e.b.b.h.i;

import b.e.d.q.e_2;
import b.e.d.q.r;

/**
 * Stand-in for Firebase Auth's email-and-password sign-in request (not served; named here, as the
 * code never names it): checks the password and signs the user in.
 */
public class SignInRequest extends zi<e_2> {
    private final String email;
    private final String password;

    /** The tenant is ignored: there are no tenants here. */
    public SignInRequest(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
    }

    @Override
    e_2 run(jg service) {
        r user = service.signIn(email, password);
        if (callback != null) {
            callback.a(user);
        }
        return new e_2();
    }
}
