package com.google.android.gms.common.api;

/** Stand-in for Play services' Status (not served): the status code of a finished call; 0 or less is success. */
public final class Status {
    /** Success. */
    public static final Status s = new Status(0);

    private final int code;

    public Status(int code) {
        this.code = code;
    }

    /** isSuccess. */
    public boolean a0() {
        return code <= 0;
    }
}
