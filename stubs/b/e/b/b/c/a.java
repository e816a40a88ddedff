package b.e.b.b.c;

import android.util.Log;

import java.util.Objects;

/** Stand-in for Google Play services' internal checks and log helpers (not served). */
public final class a {

    private static final String TAG = "Ads";

    private a() {
    }

    /** Null check: returns the reference, or throws with the message. */
    public static <T> T j(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** Non-empty check: returns the string, or throws when it is null or empty. */
    public static String f(String s) {
        if (s == null || s.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return s;
    }

    /** Argument check: throws with the message when the condition is false. */
    public static void b(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** Equality that allows nulls. */
    public static boolean z(Object x, Object y) {
        return Objects.equals(x, y);
    }

    /** Logs a warning. */
    public static void Q2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    /** Logs an error. */
    public static void M2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
