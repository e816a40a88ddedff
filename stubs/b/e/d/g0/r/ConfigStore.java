package b.e.d.g0.r;

import android.os.Handler;
import android.os.Looper;

import b.e.b.b.l.Task;
import b.e.b.b.l.f0;

/**
 * Stand-in for Firebase Remote Config's ConfigCacheClient (not served; named here, as the code
 * never names it): holds one set of values, kept in memory.
 */
public class ConfigStore {
    private k_2 container;

    /** Stores a set of values; it is there once the task completes (on the main looper). */
    public Task<k_2> c(k_2 values) {
        f0<k_2> task = new f0<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                container = values;
            }
            task.setResult(values);
        });
        return task;
    }

    /** The stored values, or null. */
    synchronized k_2 get() {
        return container;
    }
}
