package b.e.b.b.h.a;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Google Mobile Ads request built from gt (not served; no ad network here). */
public final class ht {
    final List<String> testDevices;

    public ht(gt builder) {
        this.testDevices = new ArrayList<>(builder.d);
    }
}
