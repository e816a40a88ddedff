package b.e.b.b.h.a;

/** Stand-in for the Google Mobile Ads client registry (not served; no ad network here): f.b is the client factory. */
public final class vq {
    public static final vq f = new vq();

    public final tq b = new tq();

    private vq() {
    }
}
