package b.e.b.b.e.l.n;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.concurrent.TimeUnit;

/** Stand-in for Play services' OptionalPendingResultImpl (not served): a view on a pending result. */
public final class m<R> {
    public final BasePendingResult<R> a;

    public m(BasePendingResult<R> result) {
        a = result;
    }

    /** await: the result, waiting up to the given time for it. */
    public R b(long time, TimeUnit unit) {
        return a.await(time, unit);
    }
}
