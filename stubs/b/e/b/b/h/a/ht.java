package b.e.b.b.h.a;

/**
 * Stand-in for the Google Mobile Ads request built from gt (not served; no ad network here). No
 * request reaches an ad network, so it keeps nothing of the builder.
 */
public final class ht {

    public ht(gt builder) {
    }
}
