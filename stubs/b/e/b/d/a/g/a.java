package b.e.b.d.a.g;

/** Stand-in for Play Core's ReviewException (not served; no Play Store here). */
public class a extends Exception {
    public a(int errorCode) {
        super("Review error code " + errorCode);
    }
}
