/*
 * Shows suggested YouTube videos, each row with its title and a thumbnail whose path is built from
 * the video id, and requests a native ad for the container of rows at even positions. A tap reads
 * a counter kept through CounterPrefs. Above 1, it shows an interstitial from AdsManager and
 * resets the counter to 1. Otherwise it adds one. Either way it then passes the row's position, id
 * and name to OnItemClickListener. loadNativeAds sends one request per even-row bind, and its
 * callback checks the activity state and the holder's position before populateNativeAdView fills
 * an inflated NativeAdView with the ad's assets. mAdsManager is set by each view holder's
 * constructor, so clicks depend on at least one holder having been created.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tips.model.VideoItem;
import app.tips.support.AdsManager;
import app.tips.support.CounterPrefs;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;

import b.e.b.b.h.a.gt;
import b.e.b.b.h.a.ht;
import b.e.b.b.h.a.j50;
import b.e.b.b.h.a.lp;
import b.e.b.b.h.a.m80;
import b.e.b.b.h.a.mr;
import b.e.b.b.h.a.n80;
import b.e.b.b.h.a.nq;
import b.e.b.b.h.a.qt;
import b.e.b.b.h.a.tq;
import b.e.b.b.h.a.tt;
import b.e.b.b.h.a.up;
import b.e.b.b.h.a.ut;
import b.e.b.b.h.a.vq;

import com.bumptech.glide.Glide;
import com.cd.GrowMoreIntradayTipsTest.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class VideoSuggestAdapter extends RecyclerView.Adapter<VideoSuggestAdapter.VideoViewHolder> {

    public Context mContext;
    public ArrayList<VideoItem> youtubeModules = new ArrayList<>();
    public AdsManager mAdsManager;
    public OnItemClickListener onItemClickListener;
    public Activity mActivity;
    /**
     * Holds only the value just read from CounterPrefs while it is incremented; the stored
     * preference is the real count between clicks.
     */
    private int counter = 0;


    public VideoSuggestAdapter(Context mContext, ArrayList<VideoItem> youtubeModules, OnItemClickListener onItemClickListener, Activity mActivity) {
        this.mContext = mContext;
        this.youtubeModules = youtubeModules;
        this.onItemClickListener = onItemClickListener;
        this.mActivity = mActivity;
    }

    /**
     * Shows the interstitial over mActivity only when AdsManager returns one; if it returns null,
     * the click goes on without an ad.
     */
    private void loadInterstitialAdsApp() {
        com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd = mAdsManager.createInterstitialAds();
        if (mInterstitialAd != null) {
            mInterstitialAd.show(mActivity);
        }
    }

    /**
     * Splits the URL's query on "&" and each part on "=", returning the value of the last "v"
     * parameter or null when none exists. For example, "watch?v=abc&t=5" gives "abc". A URL with
     * no query makes getQuery return null and split throw, and a bare "v" with no "=" throws
     * ArrayIndexOutOfBoundsException.
     */
    public String extractYoutubeId(String url) throws MalformedURLException {
        String id = null;
        URL aURL = new URL(url);
        String query = aURL.getQuery();
        String[] param = query.split("&");
        for (String row : param) {
            String[] param1 = row.split("=");
            if (param1[0].equals("v")) {
                id = param1[1];
            }
        }
        return id;
    }

    @Override
    public int getItemCount() {
          return youtubeModules.size();
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.videoName.setText(youtubeModules.get(position).getVideoName());
        // The stored id is inserted as is into the thumbnail path ending in mqdefault.jpg, so an
        // id "abc" loads that video's medium-quality still.
        String img_url = "https://img.youtube.com/vi/" + youtubeModules.get(position).getYoutubeId() + "/mqdefault.jpg";
        try {
            extractYoutubeId("http://www.youtube.com/watch?v=" + youtubeModules.get(position).getYoutubeId());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // The noimage drawable shows while the thumbnail loads, and FIT_XY then stretches it to
        // fill the view without keeping its aspect ratio.
        Glide.with(mContext).load(img_url).placeholder(R.drawable.noimage).into(holder.videoImage);
        holder.videoImage.setScaleType(ImageView.ScaleType.FIT_XY);

        // Only even positions request a native ad, and every bind of such a row starts a fresh
        // request, including rebinds while scrolling. Odd rows clear the ad a recycled holder
        // still shows and release it.
        if (position % 2 == 0) {
            loadNativeAds(holder);
        } else {
            holder.adContainerView.removeAllViews();
            if (holder.nativeAd != null) {
                holder.nativeAd.a();
                holder.nativeAd = null;
            }
        }

        // The click reports the position captured at bind time, along with that row's id and name.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked trace: a stored value of 1 is not above 1, so it becomes 2. The next
                // click sees 2, shows the interstitial and stores 1 again, so once the count is 1
                // an interstitial comes on every second tap.
                if (CounterPrefs.GetCounter(mContext) > 1) {
                    loadInterstitialAdsApp();
                    CounterPrefs.SetCounter(mContext, 1);
                } else {
                    counter = CounterPrefs.GetCounter(mContext);
                    counter++;
                    CounterPrefs.SetCounter(mContext, counter);
                }
                onItemClickListener.onItemClick(position, youtubeModules.get(position).getYoutubeId(),
                        youtubeModules.get(position).getVideoName());
            }
        });
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_suggest_video, parent, false);

        return new VideoViewHolder(itemView);
    }

    /**
     * Receives the tapped row's bind position, YouTube id and video name.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String youtubeId, String videoName);
    }

    /**
     * Declared as an inner class so its constructor can reach mContext, mActivity and the
     * adapter's mAdsManager field.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView videoName;
        public ImageView videoImage;
        public FrameLayout adContainerView;
        /** The ad this row's container shows, or null. */
        public com.google.android.gms.ads.nativead.NativeAd nativeAd;

        public VideoViewHolder(View itemView) {
            super(itemView);

            videoName = (TextView) itemView.findViewById(R.id.iv_suggest_name);
            videoImage = (ImageView) itemView.findViewById(R.id.iv_suggest_image);
            adContainerView = (FrameLayout) itemView.findViewById(R.id.ad_view_container_video_suggest);
            // Every holder constructed replaces the adapter's AdsManager, so clicks use the one
            // from the most recently created holder.
            mAdsManager = new AdsManager(mContext, mActivity);
        }
    }


    /**
     * Builds a native ad loader for the unit in R.string.ad_mob_native_id and sends one request.
     * The loaded ad fills this holder's container if the holder still shows the same row.
     */
    private void loadNativeAds(final VideoViewHolder holder) {
        // The position at request time is the key the callback compares against, to tell whether
        // the holder has since been rebound to another row.
        final int position = holder.getLayoutPosition();
        Activity activity = this.mActivity;
        String adUnitId = activity.getResources().getString(R.string.ad_mob_native_id);
        b.e.b.b.c.a.j(activity, "context cannot be null");
        tq clientApi = vq.f.b;
        j50 adapterCreator = new j50();
        // All listeners below attach to this builder before it becomes an AdLoader, so they must
        // stay ahead of the build step.
        mr adLoaderBuilder = new nq(clientApi, activity, adUnitId, adapterCreator).d(activity, false);

        com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener loadedListener = new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {
                // Show the ad only while the activity is still alive and the holder still shows
                // the row it was requested for; otherwise discard it.
                if (!mActivity.isDestroyed() && !mActivity.isFinishing()
                        && !mActivity.isChangingConfigurations() && holder.getLayoutPosition() == position) {
                    // Destroy the ad this row showed before replacing it.
                    if (holder.nativeAd != null) {
                        holder.nativeAd.a();
                    }
                    holder.nativeAd = unifiedNativeAd;
                    // Inflated with no parent because it is added to the row's container right
                    // after being filled.
                    NativeAdView adView = (NativeAdView) mActivity.getLayoutInflater()
                            .inflate(R.layout.item_native_ad_unified, null);
                    populateNativeAdView(unifiedNativeAd, adView);
                    // Clearing first keeps at most one ad view in the container when a row is
                    // refilled.
                    holder.adContainerView.removeAllViews();
                    holder.adContainerView.addView(adView);
                    return;
                }
                // Ads that arrive for a finished activity or a rebound holder end here and are
                // never attached to a view.
                unifiedNativeAd.a();
            }
        };
        // Each setup step catches its own RemoteException and logs it, so a failed listener step
        // still lets the request go out.
        try {
            adLoaderBuilder.D4(new n80(loadedListener));
        } catch (RemoteException e) {
            b.e.b.b.c.a.Q2("Failed to add google native ad listener", e);
        }

        com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Load failures are ignored.
            }
        };
        try {
            adLoaderBuilder.q1(new lp(adListener));
        } catch (RemoteException e) {
            b.e.b.b.c.a.Q2("Failed to set AdListener.", e);
        }

        com.google.android.gms.ads.AdLoader adLoader;
        try {
            // If building throws, the fallback builds an AdLoader from a new ut wrapped in tt, so
            // adLoader is always assigned before the request step.
            adLoader = new com.google.android.gms.ads.AdLoader(activity, adLoaderBuilder.b(), up.a);
        } catch (RemoteException e) {
            b.e.b.b.c.a.M2("Failed to build AdLoader.", e);
            ut emptyLoader = new ut();
            adLoader = new com.google.android.gms.ads.AdLoader(activity, new tt(emptyLoader), up.a);
        }

        gt requestBuilder = new gt();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        ht adRequest = new ht(requestBuilder);
        try {
            // A failed send is only logged and not retried, so the row's container keeps whatever
            // it held before.
            adLoader.c.g0(adLoader.a_4.a(adLoader.b_4, adRequest));
        } catch (RemoteException e) {
            b.e.b.b.c.a.M2("Failed to load ad.", e);
        }
    }

    /**
     * Registers each asset view on the NativeAdView, fills the headline and media content always,
     * and shows or hides every optional asset by whether its getter returns null. Body,
     * call-to-action, price, store, stars and advertiser use INVISIBLE and keep their space, while
     * a missing icon uses GONE and collapses. The ad is attached only after all asset views are
     * set.
     */
    private void populateNativeAdView(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));

        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.e());
        adView.getMediaView().setMediaContent(unifiedNativeAd.f());

        // Optional assets are hidden when missing.
        if (unifiedNativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.c());
        }

        if (unifiedNativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.d());
        }
        if (((m80) unifiedNativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((m80) unifiedNativeAd).c.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.g() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.g());
        }

        if (unifiedNativeAd.i() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.i());
        }

        if (unifiedNativeAd.h() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(unifiedNativeAd.h().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Comes after every asset view is registered and filled, so the attached ad sees the
        // finished layout.
        adView.setNativeAd(unifiedNativeAd);

        // Get the video controller for the ad's media content.
        VideoController vc = ((qt) unifiedNativeAd.f()).a();

        // Register video lifecycle callbacks only when the ad has video content.
        if (vc.a()) {
            // The callback only defers to the default onVideoEnd, so registering it changes
            // nothing visible in playback.
            VideoController.VideoLifecycleCallbacks videoLifecycleCallbacks
                    = new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            };
            vc.b(videoLifecycleCallbacks);
        }
    }
}
