package com.google.firebase.auth;

import b.e.b.b.h.i.SignInRequest;
import b.e.b.b.h.i.jg;
import b.e.b.b.l.Task;
import b.e.d.q.e_2;
import b.e.d.q.r;
import b.e.d.q.y0;

import com.google.firebase.FirebaseApp;

/**
 * Stand-in for Firebase Auth's FirebaseAuth (not served; no auth server here): email and password
 * accounts kept in memory for the life of the process, and the signed-in user.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** The app this auth belongs to. */
    public final FirebaseApp a_4;
    /** The auth service that runs the requests. */
    public final jg e = new jg();
    /** The signed-in user, or null. */
    public volatile r f;
    /** The tenant id; there are no tenants here. */
    public final String i = null;

    private FirebaseAuth(FirebaseApp app) {
        a_4 = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth(FirebaseApp.c());
        }
        return instance;
    }

    public r getCurrentUser() {
        return f;
    }

    /** Signs out. */
    public void d() {
        f = null;
    }

    /** Signs in an existing account; fails for an unknown address or a wrong password. */
    public Task<e_2> signInWithEmailAndPassword(String email, String password) {
        SignInRequest request = new SignInRequest(email, password, i);
        request.e(a_4);
        request.c(new y0(this));
        return e.a(request);
    }
}
