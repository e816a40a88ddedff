package com.google.firebase.database;

import b.e.d.t.s.IndexedNode;
import b.e.d.t.s.Node;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firebase Database's DataSnapshot (not served): the value at a location, at one time. */
public class DataSnapshot {
    /** The value, with its children in key order. */
    public final IndexedNode a_4;

    DataSnapshot(IndexedNode node) {
        a_4 = node;
    }

    /** The snapshot at a relative path; its value is null when nothing is there. */
    public DataSnapshot a(String path) {
        return new DataSnapshot(new IndexedNode(a_4.n.child(path)));
    }

    public DataSnapshot child(String path) {
        return a(path);
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> b() {
        List<DataSnapshot> children = new ArrayList<>();
        for (Node child : a_4.children()) {
            children.add(new DataSnapshot(new IndexedNode(child)));
        }
        return children;
    }

    public Iterable<DataSnapshot> getChildren() {
        return b();
    }

    /** The value converted to a type (see b.e.d.t.s.z0.o.a.b). */
    public <T> T getValue(Class<T> type) {
        return b.e.d.t.s.z0.o.a.b(a_4.n.getValue(), type);
    }
}
