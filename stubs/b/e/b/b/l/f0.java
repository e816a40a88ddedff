package b.e.b.b.l;

import b.e.b.b.e.l.n.h_2;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for the Tasks library's task implementation (not served). A task is completed once
 * with setResult or setException; queued listeners run once it is complete, those added later
 * run at once (on their executor).
 */
public final class f0<TResult> extends Task<TResult> {

    /** The listeners waiting for completion. */
    public final Queue<TResult> b_4 = new Queue<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public void setResult(TResult value) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
        }
        w();
    }

    public void setException(Exception e) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            exception = e;
        }
        w();
    }

    @Override
    public synchronized boolean o() {
        return complete && exception == null;
    }

    @Override
    public synchronized TResult k() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /** Adds a listener run by the given executor. */
    public Task<TResult> r(Executor executor, OnCompleteListener<TResult> listener) {
        b_4.b(new u<>(executor, listener));
        w();
        return this;
    }

    @Override
    public Task<TResult> b(OnCompleteListener<TResult> listener) {
        return r(TaskExecutors.a, listener);
    }

    @Override
    public <R> Task<R> p(SuccessContinuation<TResult, R> continuation) {
        f0<R> next = new f0<>();
        b(task -> {
            if (!task.o()) {
                next.setException(getException());
                return;
            }
            try {
                Task<R> then = continuation.then(task.k());
                then.b(done -> {
                    if (done.o()) next.setResult(done.k());
                    else next.setException(((f0<R>) done).getException());
                });
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** Runs the queued listeners once the task is complete. */
    public void w() {
        synchronized (this) {
            if (!complete) return;
        }
        b_4.flush(this);
    }

    /** The listener queue of a task. */
    public static final class Queue<TResult> {
        private final List<u<TResult>> waiting = new ArrayList<>();

        public synchronized void b(u<TResult> listener) {
            waiting.add(listener);
        }

        void flush(Task<TResult> task) {
            List<u<TResult>> ready;
            synchronized (this) {
                ready = new ArrayList<>(waiting);
                waiting.clear();
            }
            for (u<TResult> listener : ready) {
                listener.run(task);
            }
        }
    }

    /**
     * The activity-stop callback: listeners bound to an activity are dropped when it stops,
     * so none runs against a stopped screen.
     */
    public static class a extends LifecycleCallback {
        public final List<WeakReference<u<?>>> o = new ArrayList<>();

        public a(h_2 fragment) {
            super(fragment);
            fragment.add("TaskOnStopCallback", this);
        }

        @Override
        public void onStop() {
            synchronized (o) {
                for (WeakReference<u<?>> ref : o) {
                    u<?> listener = ref.get();
                    if (listener != null) listener.cancel();
                }
                o.clear();
            }
        }
    }
}
