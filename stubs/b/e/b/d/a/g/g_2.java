package b.e.b.d.a.g;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Play Core's review manager (not served; no Play Store here). */
public final class g_2 implements b_2 {
    /** The review service. */
    public final k_2 a;
    /** Where the review flow's result receiver runs. */
    public final Handler b = new Handler(Looper.getMainLooper());

    public g_2(k_2 service) {
        this.a = service;
    }
}
