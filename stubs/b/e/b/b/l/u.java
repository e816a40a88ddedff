package b.e.b.b.l;

import java.util.concurrent.Executor;

/** Stand-in for a queued completion listener of the Tasks library (not served); it runs once. */
public class u<TResult> {
    private final Executor executor;
    private OnCompleteListener<TResult> listener;

    public u(Executor executor, OnCompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Runs the listener with the completed task, unless it ran or was cancelled before. */
    synchronized void run(Task<TResult> task) {
        OnCompleteListener<TResult> once = listener;
        listener = null;
        if (once != null) {
            executor.execute(() -> once.onComplete(task));
        }
    }

    synchronized void cancel() {
        listener = null;
    }
}
