package b.e.d.g0;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firebase Remote Config's RemoteConfigComponent (not served): one config per namespace. */
public class q {
    private final FirebaseApp app;
    private final Map<String, j_2> configs = new HashMap<>();

    public q(FirebaseApp app) {
        this.app = app;
    }

    /** The config of a namespace ("firebase" is the default one). */
    public synchronized j_2 b(String namespace) {
        j_2 config = configs.get(namespace);
        if (config == null) {
            config = new j_2(app.getApplicationContext());
            configs.put(namespace, config);
        }
        return config;
    }
}
