package b.e.b.b.l;

/** Stand-in for Google Play services' SuccessContinuation (not served): the next task after a success. */
public interface SuccessContinuation<TResult, R> {
    Task<R> then(TResult result) throws Exception;
}
