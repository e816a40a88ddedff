package com.google.android.play.core.review;

import android.app.PendingIntent;

/**
 * Stand-in for Play Core's ReviewInfo (not served). Without a Play Store none is ever made; it
 * types the review flow.
 */
public abstract class ReviewInfo {

    /** The confirmation intent the review dialog starts. */
    public abstract PendingIntent a();

    /** Whether there is nothing to show. */
    public abstract boolean b();
}
