package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import b.e.b.b.h.a.qt;

/**
 * Stand-in for Google Mobile Ads' MediaView (not served; no ad network here). The test ads have
 * no image or video, so it draws nothing and does not keep the content.
 */
public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(qt content) {
    }
}
