package b.e.b.b.l;

/** Stand-in for Google Play services' OnCompleteListener (not served). */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
