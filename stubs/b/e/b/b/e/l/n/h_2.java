/*
 * Keeps one callback map per activity, with the activity held weakly. Unlike Play services, which
 * forwards every lifecycle event, this stub tells callbacks only of ON_STOP.
 */
package b.e.b.b.e.l.n;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for Google Play services' LifecycleFragment (not served): the callbacks bound to one
 * activity, by tag; each is told when the activity stops.
 */
public class h_2 {
    private static final Map<Activity, h_2> HOLDERS = new WeakHashMap<>();
    private final Map<String, LifecycleCallback> callbacks = new HashMap<>();

    public static synchronized h_2 of(Activity activity) {
        h_2 holder = HOLDERS.get(activity);
        if (holder == null) {
            holder = new h_2();
            HOLDERS.put(activity, holder);
            if (activity instanceof LifecycleOwner) {
                h_2 stopped = holder;
                ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                    if (event == Lifecycle.Event.ON_STOP) stopped.stop();
                });
            }
        }
        return holder;
    }

    /** The callback kept under the tag, or null. */
    public synchronized <T extends LifecycleCallback> T b(String tag, Class<T> type) {
        return type.cast(callbacks.get(tag));
    }

    public synchronized void add(String tag, LifecycleCallback callback) {
        callbacks.put(tag, callback);
    }

    private void stop() {
        LifecycleCallback[] all;
        synchronized (this) {
            all = callbacks.values().toArray(new LifecycleCallback[0]);
        }
        for (LifecycleCallback callback : all) {
            callback.onStop();
        }
    }
}
