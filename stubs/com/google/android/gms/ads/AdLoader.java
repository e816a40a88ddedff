package com.google.android.gms.ads;

import android.content.Context;

import b.e.b.b.h.a.tt;
import b.e.b.b.h.a.up;

/**
 * Stand-in for Google Mobile Ads' AdLoader (not served; no ad network here). The files send a
 * request themselves with {@code c.g0(a_4.a(b_4, request))}.
 */
public class AdLoader {
    /** Turns a request into what the loader takes. */
    public final up a_4;
    public final Context b_4;
    /** The loader built by the builder (or an empty one). */
    public final tt c;

    public AdLoader(Context context, tt loader, up requests) {
        this.b_4 = context;
        this.c = loader;
        this.a_4 = requests;
    }
}
