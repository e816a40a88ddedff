package com.google.firebase.database;

/**
 * Stand-in for Firebase Database's DatabaseError (not served). Never raised: the in-memory tree
 * has no rules and no connection, so no read is cancelled.
 */
public class DatabaseError {
    private DatabaseError() {
    }
}
