package b.e.b.b.l;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for Google Play services' TaskExecutors (not served): a runs on the main thread. */
public final class TaskExecutors {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
