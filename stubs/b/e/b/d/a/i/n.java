package b.e.b.d.a.i;

/** Stand-in for Play Core's TaskCompletionSource (not served; no Play Store here): a is its task. */
public final class n<ResultT> {
    public final r<ResultT> a = new r<>();
}
