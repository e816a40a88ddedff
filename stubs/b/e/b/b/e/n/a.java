package b.e.b.b.e.n;

import android.util.Log;

/** Stand-in for Play services' Logger (not served): debug messages under one tag. */
public final class a {
    private final String tag;

    public a(String tag) {
        this.tag = tag;
    }

    public void a(String message) {
        Log.d(tag, message);
    }
}
