package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import b.e.b.b.e.l.l_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Play services' BasePendingResult (not served): a result set once, handed to its
 * callback on the main looper, whether the callback came before or after it.
 */
public abstract class BasePendingResult<R> {
    private final CountDownLatch done = new CountDownLatch(1);
    private R result;
    private l_2<? super R> callback;

    /** isReady. */
    public final boolean g() {
        return done.getCount() == 0;
    }

    /** setResult. */
    public final void h(R value) {
        l_2<? super R> waiting;
        synchronized (this) {
            if (g()) throw new IllegalStateException("Results have already been set");
            result = value;
            done.countDown();
            waiting = callback;
        }
        if (waiting != null) deliver(waiting, value);
    }

    /** setResultCallback. */
    public final void i(l_2<? super R> resultCallback) {
        R ready;
        synchronized (this) {
            if (callback != null) throw new IllegalStateException("Result callback already set");
            callback = resultCallback;
            if (!g()) return;
            ready = result;
        }
        deliver(resultCallback, ready);
    }

    /** Waits up to the given time for the result. */
    public final R await(long time, TimeUnit unit) {
        try {
            done.await(time, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (this) {
            if (!g()) throw new IllegalStateException("Result is not ready");
            return result;
        }
    }

    private static <R> void deliver(l_2<? super R> resultCallback, R value) {
        new Handler(Looper.getMainLooper()).post(() -> resultCallback.onResult(value));
    }
}
