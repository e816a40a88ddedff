package b.e.b.b.l;

/**
 * Stand-in for Google Play services' Task (not served): the result of an asynchronous call,
 * completed on the main looper. f0 is the one implementation.
 */
public abstract class Task<TResult> {

    /** Whether the task completed with a result. */
    public abstract boolean o();

    /** The result; throws when the task failed or is not complete. */
    public abstract TResult k();

    /** Adds a completion listener that runs once on the main thread. */
    public abstract Task<TResult> b(OnCompleteListener<TResult> listener);

    /** Continues with another task once this one succeeds. */
    public abstract <R> Task<R> p(SuccessContinuation<TResult, R> continuation);
}
