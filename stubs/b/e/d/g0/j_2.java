package b.e.d.g0;

import android.content.Context;

import b.e.b.b.l.TaskExecutors;
import b.e.d.g0.r.ConfigStore;
import b.e.d.g0.r.m;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig (not served; no server): keeps the
 * defaults the app sets and reads them back. Nothing is fetched or activated, so the activated
 * store stays empty.
 */
public class j_2 {
    /** The application context. */
    public final Context a;
    /** Where the config's work runs: the main thread. */
    public final Executor c = TaskExecutors.a;
    /** The defaults. */
    public final ConfigStore f = new ConfigStore();
    /** Reads values, from the activated store first, then the defaults. */
    public final m h = new m(new ConfigStore(), f);

    j_2(Context context) {
        a = context;
    }
}
