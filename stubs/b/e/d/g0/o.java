package b.e.d.g0;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (not served): how often to
 * fetch; kept only, as nothing is fetched here.
 */
public class o {
    private final long minimumFetchIntervalSeconds;

    /** The second argument is unused (always null). */
    public o(b_2 builder, Object unused) {
        minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    /** Stand-in for FirebaseRemoteConfigSettings.Builder. */
    public static class b_2 {
        long minimumFetchIntervalSeconds = 43200L;

        /** Sets the minimum fetch interval, in seconds. */
        public b_2 a(long seconds) {
            if (seconds < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. "
                        + seconds + " is an invalid argument");
            }
            minimumFetchIntervalSeconds = seconds;
            return this;
        }
    }
}
