package b.e.b.b.e.l.n;

import android.app.Activity;

/** Stand-in for Google Play services' LifecycleActivity (not served): wraps an activity. */
public class g_2 {
    public final Activity a;

    public g_2(Activity activity) {
        a = activity;
    }
}
