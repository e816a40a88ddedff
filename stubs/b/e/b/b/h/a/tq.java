package b.e.b.b.h.a;

/** Stand-in for the Google Mobile Ads client factory (not served; no ad network here); nq starts a loader builder with it. */
public final class tq {
    tq() {
    }
}
