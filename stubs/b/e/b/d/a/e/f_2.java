package b.e.b.d.a.e;

import android.util.Log;

import java.util.Locale;

/** Stand-in for Play Core's logger (not served; no Play Store here). */
public final class f_2 {
    private final String tag;

    public f_2(String tag) {
        this.tag = tag;
    }

    /** Logs a formatted message. */
    public void d(String format, Object... args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }

    /** Logs an error message. */
    public void b(String message) {
        Log.e(tag, message);
    }
}
