package com.google.firebase.database;

/** Stand-in for Firebase Database's ValueEventListener (not served): told the value at a location. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
