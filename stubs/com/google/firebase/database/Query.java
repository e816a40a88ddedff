package com.google.firebase.database;

import b.e.d.t.s.IndexedNode;
import b.e.d.t.s.Store;
import b.e.d.t.s.k_2;

/** Stand-in for Firebase Database's Query (not served): a location, or its last n children. */
public class Query {
    final Store store;
    final k_2 path;
    private final int limit;

    Query(Store store, k_2 path, int limit) {
        this.store = store;
        this.path = path;
        this.limit = limit;
    }

    /** Listens: the listener hears the value now, then after every change to it (main looper). */
    public ValueEventListener a(ValueEventListener listener) {
        store.listen(path, limit, listener, node -> listener.onDataChange(new DataSnapshot(new IndexedNode(node))));
        return listener;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        return a(listener);
    }

    /** Stops a listener that a(..) added here or at another location. */
    public void removeEventListener(ValueEventListener listener) {
        store.unlisten(listener);
    }
}
