package com.google.android.gms.common.api.internal;

import b.e.b.b.e.l.n.g_2;
import b.e.b.b.e.l.n.h_2;

/**
 * Stand-in for Google Play services' LifecycleCallback (not served): a callback kept by an
 * activity's h_2 and told when the activity stops.
 */
public abstract class LifecycleCallback {
    protected LifecycleCallback(h_2 fragment) {
    }

    /** The callback holder of the wrapped activity, made on first use. */
    public static h_2 c(g_2 activity) {
        return h_2.of(activity.a);
    }

    public void onStop() {
    }
}
