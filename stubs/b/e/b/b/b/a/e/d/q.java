package b.e.b.b.b.a.e.d;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in for Google Sign-In's saved sign-in store (not served), one per process, in memory.
 * Nothing signs in here, so it starts and stays empty unless filled; read and write it under
 * its lock.
 */
public final class q {
    private static q instance;

    /** The options of the saved sign-in, or null. */
    public GoogleSignInOptions c;
    /** The saved account, or null. */
    public GoogleSignInAccount b_4;

    private q() {
    }

    public static synchronized q a(Context context) {
        if (instance == null) instance = new q();
        return instance;
    }
}
