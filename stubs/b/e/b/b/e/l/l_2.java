package b.e.b.b.e.l;

/** Stand-in for Play services' ResultCallback (not served): told the result of a pending call. */
public interface l_2<R> {
    void onResult(R result);
}
