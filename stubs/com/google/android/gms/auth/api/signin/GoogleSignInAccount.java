package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In's GoogleSignInAccount (not served; no Google server here). Only
 * its expiry is read.
 */
public class GoogleSignInAccount {
    /** When the sign-in expires, in seconds since the epoch. */
    public long u;
}
