package b.e.b.b.e.l.n;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Stand-in for Play services' ApiMethodImpl (not served): a call enqueued on a client, which runs
 * it on the main looper; running it sets its result.
 */
public abstract class d_2<R> extends BasePendingResult<R> {
    /** Runs the call; called once by the client. */
    public abstract void doExecute();
}
