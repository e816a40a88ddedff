package b.e.b.b.h.a;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Google Mobile Ads request builder (not served; no ad network here). */
public final class gt {
    /** The test device ids. */
    public final List<String> d = new ArrayList<>();

    public gt() {
    }
}
