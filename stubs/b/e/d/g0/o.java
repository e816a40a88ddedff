package b.e.d.g0;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (not served): how often to
 * fetch; nothing is fetched here, so it keeps nothing.
 */
public class o {

    /** The second argument is always null. */
    public o(b_2 builder, Object unused) {
    }

    /** Stand-in for FirebaseRemoteConfigSettings.Builder. */
    public static class b_2 {

        /** The minimum fetch interval, in seconds: a negative one is refused, any other is not kept. */
        public b_2 a(long seconds) {
            if (seconds < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. "
                        + seconds + " is an invalid argument");
            }
            return this;
        }
    }
}
