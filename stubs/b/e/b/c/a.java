package b.e.b.c;

import android.content.Context;

import b.e.b.d.a.i.r;

/**
 * Stand-in for Play Core's in-app update entry and task helpers (not served). There is no Play
 * Store here, so the update info always says 1 (no update).
 */
public final class a {

    private a() {
    }

    /** The update manager for a context. */
    public static UpdateManager f(Context context) {
        return new UpdateManager();
    }

    /** A task that failed with the error. */
    public static <ResultT> r<ResultT> g0(Exception error) {
        r<ResultT> task = new r<>();
        task.setException(error);
        return task;
    }

    /** Stand-in for Play Core's AppUpdateManager. */
    public static final class UpdateManager {
        private UpdateManager() {
        }

        /** The update info: no update available. */
        public r<b.e.b.d.a.a.a> a() {
            r<b.e.b.d.a.a.a> task = new r<>();
            task.f(new b.e.b.d.a.a.a(1));
            return task;
        }
    }
}
