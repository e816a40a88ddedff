package b.e.b.b.h.i;

import b.e.d.q.ActionCodeSettings;

/**
 * Stand-in for Firebase Auth's emailed-action request (not served; no mail is sent): succeeds for
 * a known address, fails for an unknown one.
 */
public class jh extends zi<Void> {
    private final String email;

    /**
     * The settings, tenant and request type are ignored: no link is made, there are no tenants
     * here, and password reset is the one request the code makes.
     */
    public jh(String email, ActionCodeSettings settings, String tenantId, String requestType) {
        this.email = email;
    }

    @Override
    Void run(jg service) {
        if (!service.known(email)) {
            throw new IllegalStateException("There is no user record corresponding to this identifier.");
        }
        return null;
    }
}
