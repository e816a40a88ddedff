package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' VideoController (not served; no ad network here). The test
 * ads carry no video, so it reports none and its callbacks are never called.
 */
public final class VideoController {

    public VideoController() {
    }

    /** Whether the media content has a video: never here. */
    public boolean a() {
        return false;
    }

    /** Sets the video lifecycle callbacks; with no video to report on, they are not kept. */
    public void b(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
