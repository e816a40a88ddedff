package b.e.b.b.e.l;

import com.google.android.gms.common.api.internal.BasePendingResult;

/** Stand-in for Play services' pending result that is completed at once with h(result) (not served). */
public final class g_2<R> extends BasePendingResult<R> {
    /** The client is not needed: nothing runs on it. */
    public g_2(GoogleApiClient client) {
    }
}
