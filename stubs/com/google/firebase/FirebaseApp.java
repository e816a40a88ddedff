package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

import b.e.d.g0.q;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's FirebaseApp (not served): the one default app of the process, made on
 * first use (the code never initializes it), with a lookup of its components.
 */
public class FirebaseApp {
    private static FirebaseApp defaultApp;

    /** The app's components, each made on first lookup. */
    public final Components d = new Components();
    private Context context;

    private FirebaseApp() {
    }

    /** The default app. */
    public static synchronized FirebaseApp c() {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }

    /** Checks the app is usable; the default app is never deleted here, so it always is. */
    public void a() {
    }

    /** The application context, taken from the running application on first use. */
    public synchronized Context getApplicationContext() {
        if (context == null) {
            context = ActivityThread.currentApplication().getApplicationContext();
        }
        return context;
    }

    /** The lookup of the app's components by class; Remote Config is the only one. */
    public final class Components {
        private final Map<Class<?>, Object> made = new HashMap<>();

        public synchronized <T> T a(Class<T> type) {
            Object component = made.get(type);
            if (component == null) {
                if (type != q.class) {
                    throw new IllegalArgumentException("No component of type " + type.getName());
                }
                component = new q(FirebaseApp.this);
                made.put(type, component);
            }
            return type.cast(component);
        }
    }
}
