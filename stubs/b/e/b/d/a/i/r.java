package b.e.b.d.a.i;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for Play Core's Task (not served; no Play Store here). It is completed once, with
 * f(result) or setException(e); listeners added before or after run once, completion listeners
 * on the main looper and success listeners on their executor.
 */
public final class r<ResultT> {

    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private ResultT result;
    private Exception exception;

    /** Adds a listener called once the task is complete. */
    public r<ResultT> a(OnCompleteListener<ResultT> listener) {
        return whenComplete(() -> e_2.a.execute(() -> listener.onComplete(this)));
    }

    /** Adds a listener called, on the executor, once the task succeeds. */
    public r<ResultT> b(Executor executor, c<? super ResultT> listener) {
        return whenComplete(() -> {
            if (d()) {
                executor.execute(() -> listener.a(result));
            }
        });
    }

    /** The result; throws when the task failed or is not complete. */
    public synchronized ResultT c() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    /** Whether the task completed with a result. */
    public synchronized boolean d() {
        return complete && exception == null;
    }

    /** Completes the task with a result. */
    public void f(ResultT value) {
        List<Runnable> ready;
        synchronized (this) {
            checkNotComplete();
            complete = true;
            result = value;
            ready = drain();
        }
        ready.forEach(Runnable::run);
    }

    /** Completes the task with a failure. */
    public void setException(Exception e) {
        List<Runnable> ready;
        synchronized (this) {
            checkNotComplete();
            complete = true;
            exception = e;
            ready = drain();
        }
        ready.forEach(Runnable::run);
    }

    private r<ResultT> whenComplete(Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(action);
                return this;
            }
        }
        action.run();
        return this;
    }

    private void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    private List<Runnable> drain() {
        List<Runnable> ready = new ArrayList<>(waiting);
        waiting.clear();
        return ready;
    }

    /** Stand-in for Play Core's OnCompleteListener. */
    public interface OnCompleteListener<ResultT> {
        void onComplete(r<ResultT> task);
    }
}
