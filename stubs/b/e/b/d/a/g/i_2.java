package b.e.b.d.a.g;

import b.e.b.d.a.i.n;

/**
 * Stand-in for Play Core's request for review info (not served; no Play Store here). There is no
 * store to send it to, so it keeps nothing.
 */
public final class i_2 {

    public i_2(k_2 service, n<?> source, n<?> target) {
    }
}
