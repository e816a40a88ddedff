package b.e.b.b.h.a;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the Google Mobile Ads native ad (not served; no ad network here): a plain test
 * ad with a headline, a body and a call to action, no icon and media without video.
 */
public final class m80 extends NativeAd {

    /** The icon, or null; the test ads have none. */
    public final Image c = null;

    private String headline;
    private String body;
    private String callToAction;
    private final qt mediaContent = new qt();

    m80(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    @Override
    public void a() {
        // destroy releases the ad's assets: it has nothing left to show
        headline = null;
        body = null;
        callToAction = null;
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return body;
    }

    @Override
    public String d() {
        return callToAction;
    }

    @Override
    public String e() {
        return headline;
    }

    @Override
    public qt f() {
        return mediaContent;
    }

    @Override
    public String g() {
        return null;
    }

    @Override
    public Double h() {
        return null;
    }

    @Override
    public String i() {
        return null;
    }

    /** An image asset of a native ad. */
    public static final class Image {
        public final Drawable b_4;

        Image(Drawable drawable) {
            this.b_4 = drawable;
        }
    }
}
