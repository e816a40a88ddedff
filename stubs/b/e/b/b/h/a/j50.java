package b.e.b.b.h.a;

/** Stand-in for the Google Mobile Ads mediation adapter creator (not served; no ad network here). There are no adapters. */
public final class j50 {
    public j50() {
    }
}
