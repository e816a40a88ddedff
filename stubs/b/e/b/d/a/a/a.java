package b.e.b.d.a.a;

/** Stand-in for Play Core's AppUpdateInfo (not served; no Play Store here). */
public final class a {
    /** The update availability: 1 no update, 2 an update is available. */
    public final int a;

    public a(int updateAvailability) {
        this.a = updateAvailability;
    }
}
