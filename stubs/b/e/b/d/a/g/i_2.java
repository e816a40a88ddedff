package b.e.b.d.a.g;

import b.e.b.d.a.i.n;

/** Stand-in for Play Core's request for review info (not served; no Play Store here). */
public final class i_2 {
    final k_2 service;
    final n<?> source;

    public i_2(k_2 service, n<?> source, n<?> target) {
        this.service = service;
        this.source = source;
    }
}
