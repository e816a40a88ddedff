package b.e.d.q;

/**
 * Stand-in for Firebase Auth's ActionCodeSettings (not served): how an emailed action link is
 * made; no email is sent here, so nothing reads it.
 */
public class ActionCodeSettings {
    /** The kind of request (1 = password reset). */
    public int v;

    public ActionCodeSettings(Builder builder) {
    }

    /** Stand-in for ActionCodeSettings.Builder; the code sets nothing on it. */
    public static class Builder {
    }
}
