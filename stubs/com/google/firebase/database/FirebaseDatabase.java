package com.google.firebase.database;

import b.e.d.t.s.Store;
import b.e.d.t.s.k_2;

/**
 * Stand-in for Firebase Database's FirebaseDatabase (not served; the server cannot be reached):
 * one in-memory tree per process.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** The tree, made when the database is opened. */
    public Store c;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase b() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public static FirebaseDatabase getInstance() {
        return b();
    }

    /** Opens the database. */
    public synchronized void a() {
        if (c == null) {
            c = new Store();
        }
    }

    /** The location at a path from the root. */
    public DatabaseReference c(String path) {
        a();
        return new DatabaseReference(c, k_2.q.child(path));
    }

    public DatabaseReference getReference(String path) {
        return c(path);
    }
}
