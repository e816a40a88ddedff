package com.google.firebase.database;

import b.e.d.t.s.Store;
import b.e.d.t.s.k_2;

/** Stand-in for Firebase Database's DatabaseReference (not served): a location in the tree. */
public class DatabaseReference extends Query {

    public DatabaseReference(Store store, k_2 path) {
        super(store, path, 0);
    }

    /** The location at a relative path under this one. */
    public DatabaseReference c(String path) {
        return new DatabaseReference(store, this.path.child(path));
    }

    /** Sets the value here; null removes it. Listeners hear of it on the main looper. */
    public void e(Object value) {
        store.set(path, value);
    }

    /** A query over the last n children by key. */
    public Query b(int n) {
        if (n <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer!");
        }
        return new Query(store, path, n);
    }
}
