package b.e.b.b.h.i;

import b.e.d.q.e_2;
import b.e.d.q.r;

/** Stand-in for Firebase Auth's create-account request (not served): signs the new user in. */
public class ng extends zi<e_2> {
    private final String email;
    private final String password;

    /** The tenant is ignored: there are no tenants here. */
    public ng(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
    }

    @Override
    e_2 run(jg service) {
        r user = service.create(email, password);
        if (callback != null) {
            callback.a(user);
        }
        return new e_2();
    }
}
