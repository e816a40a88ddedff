package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' VideoController (not served; no ad network here). The test
 * ads carry no video, so it reports none and its callbacks are never called.
 */
public final class VideoController {

    private VideoLifecycleCallbacks callbacks;

    public VideoController() {
    }

    /** Whether the media content has a video: never here. */
    public boolean a() {
        return false;
    }

    /** Sets the video lifecycle callbacks. */
    public synchronized void b(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
