package b.e.d.g0.r;

import android.util.Log;

import org.json.JSONException;

/**
 * Stand-in for Firebase Remote Config's ConfigGetParameterHandler (not served): reads a
 * parameter from the activated values c, then the defaults d.
 */
public class m {
    /** The activated values (none here: nothing is fetched). */
    public final ConfigStore c;
    /** The defaults. */
    public final ConfigStore d;

    public m(ConfigStore activated, ConfigStore defaults) {
        c = activated;
        d = defaults;
    }

    /** The string value of a key in a store, or null. */
    public static String d(ConfigStore store, String key) {
        k_2 values = store.get();
        if (values == null) return null;
        try {
            return values.configs.getString(key);
        } catch (JSONException missing) {
            return null;
        }
    }

    /** The values in a store, or null. */
    public static k_2 b(ConfigStore store) {
        return store.get();
    }

    /** Reports that an activated value was read; nothing listens for that here. */
    public void a(String key, k_2 values) {
    }

    /** Logs that a key has no value of a type. */
    public static void e(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }
}
