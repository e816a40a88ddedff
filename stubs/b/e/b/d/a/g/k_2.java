package b.e.b.d.a.g;

import android.content.Context;

import b.e.b.d.a.e.f_2;
import b.e.b.d.a.i.n;

/**
 * Stand-in for Play Core's review service (not served). There is no Play Store on this host, so
 * the store connection a is always null and callers take their error path.
 */
public final class k_2 {
    public static final f_2 c = new f_2("ReviewService");

    /** The store connection: none here. */
    public final Connection a = null;
    /** The package asking for a review. */
    public final String b_4;

    public k_2(Context context) {
        this.b_4 = context.getPackageName();
    }

    /** A connection to the store's review service. */
    public interface Connection {
        void b(i_2 request, n<?> source);
    }
}
