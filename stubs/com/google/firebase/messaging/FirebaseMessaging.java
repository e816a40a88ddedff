package com.google.firebase.messaging;

import b.e.b.b.h.a.a33;
import b.e.b.b.l.Task;
import b.e.d.d0.n0;

import com.google.firebase.FirebaseApp;

/**
 * Stand-in for Firebase Messaging's FirebaseMessaging (not served; no messages arrive here): topic
 * subscriptions are recorded in one store per process.
 */
public class FirebaseMessaging {
    private static final n0 store = new n0();
    private static FirebaseMessaging instance;

    /** The store, once ready (at once here); subscriptions continue from it. */
    public final Task<n0> i;

    private FirebaseMessaging() {
        i = a33.e(store);
    }

    /** The instance; there is one app here, so the app does not choose it. */
    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }
}
