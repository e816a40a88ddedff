package b.e.b.d.a.i;

/** Stand-in for Play Core's OnSuccessListener (not served; no Play Store here). */
public interface c<ResultT> {
    void a(ResultT result);
}
