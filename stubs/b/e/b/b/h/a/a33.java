package b.e.b.b.h.a;

import b.e.b.b.l.Task;
import b.e.b.b.l.f0;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Stand-in for the Tasks helpers Firebase calls under this name (not served): call and forResult. */
public final class a33 {
    private a33() {
    }

    /** Runs the callable on the executor; the task holds its result or its failure. */
    public static <T> Task<T> c(Executor executor, Callable<T> callable) {
        f0<T> task = new f0<>();
        executor.execute(() -> {
            T result;
            try {
                result = callable.call();
            } catch (Exception e) {
                task.setException(e);
                return;
            }
            task.setResult(result);
        });
        return task;
    }

    /** A task already completed with the value. */
    public static <T> Task<T> e(T value) {
        f0<T> task = new f0<>();
        task.setResult(value);
        return task;
    }
}
