package b.e.b.b.h.a;

/** Stand-in for the Google Mobile Ads loader that does nothing (not served; no ad network here); tt(ut) is the empty loader. */
public final class ut {
    public ut() {
    }
}
