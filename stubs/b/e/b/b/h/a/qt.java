package b.e.b.b.h.a;

import com.google.android.gms.ads.VideoController;

/** Stand-in for the Google Mobile Ads media content of a native ad (not served; no ad network here): no image, no video. */
public final class qt {
    private final VideoController videoController = new VideoController();

    qt() {
    }

    /** The video controller; it reports no video. */
    public VideoController a() {
        return videoController;
    }
}
