/*
 * Shows ImageMessage rows in list_item_service views; each row has an image, a message, an
 * open-now button and a frame for a native ad. Each bind sets the image and text, sets a click
 * listener that opens a fixed web address for row 0 only, and calls loadNativeAds for the holder.
 * loadNativeAds builds a loader per call and sends a request. Its callback checks mActivity's
 * state and the holder's position, fills a view through populateNativeAdView, and swaps that view
 * into the holder's frame. The holder's nativeAd field tracks the ad the frame shows.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.tips.model.ImageMessage;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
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

import com.cd.GrowMoreIntradayTipsTest.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Objects;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> {
    /**
     * This context is used only by goToURL to start the view intent. Ad inflation, resources and
     * lifecycle checks use mActivity.
     */
    private Context mContext;
    private Activity mActivity;


    /**
     * The constructor always replaces this empty list with its argument, so a null argument makes
     * getItemCount throw.
     */
    public ArrayList<ImageMessage> serviceModelArrayList = new ArrayList<>();
    public ServiceAdapter(Context mContext, ArrayList<ImageMessage> serviceModelArrayList, Activity mActivity) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.serviceModelArrayList = serviceModelArrayList;
    }

    @Override
    public int getItemCount() {
        return serviceModelArrayList.size();
    }

    /**
     * ACTION_VIEW on the parsed Uri lets the system choose a handler. If none exists,
     * startActivity throws ActivityNotFoundException, and nothing here catches it.
     */
    public void goToURL(String URL) {
        Uri uri = Uri.parse(URL);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mContext.startActivity(intent);
    }


    private void loadNativeAds( final ServiceViewHolder holder) {
        // Saved so the callback can tell whether the holder still shows the same row when the ad
        // arrives.
        final int position = holder.getLayoutPosition();
        Activity activity = mActivity;
        String adUnitId = activity.getResources().getString(R.string.ad_mob_native_id);
        b.e.b.b.c.a.j(activity, "context cannot be null");
        tq adClientFactory = vq.f.b;
        j50 adapterFactory = new j50();
        Objects.requireNonNull(adClientFactory);
        // adLoaderBuilder receives both listeners and is built below, so this chain must complete
        // before anything else is attached.
        mr adLoaderBuilder = new nq(adClientFactory, activity, adUnitId, adapterFactory).d(activity, false);

        NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {

                // Discard the ad if the activity is going away or the holder now shows another row.
                if (mActivity.isDestroyed() || mActivity.isFinishing() || mActivity.isChangingConfigurations()
                        || holder.getLayoutPosition() != position) {
                    ad.a();
                    return;
                }
                // Release the ad this holder showed before.
                if (holder.nativeAd != null) {
                    holder.nativeAd.a();
                }


                // Each holder keeps the ad its own row shows.
                holder.nativeAd = ad;
                // The ad view is inflated without a parent; addView below supplies its layout
                // parameters from the frame.
                NativeAdView adView = (NativeAdView) mActivity.getLayoutInflater().inflate(R.layout.item_native_ad_unified, null);

                populateNativeAdView(ad, adView);
                // The frame is emptied first so that it holds only the newest ad view.
                holder.mFrameLayout.removeAllViews();
                holder.mFrameLayout.addView(adView);

            }

        };

        try {
            // A RemoteException here is only logged, and the request is still built and sent
            // below.
            adLoaderBuilder.D4(new n80(nativeAdListener));
        } catch (RemoteException e) {
            b.e.b.b.c.a.Q2("Failed to add google native ad listener", e);
        }

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

        };

        try {
            // A failure here is logged as well; loading goes on.
            adLoaderBuilder.q1(new lp(adListener));
        } catch (RemoteException e) {
            b.e.b.b.c.a.Q2("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            // If build() throws, a loader wrapping a new tt(new ut()) is used instead, so adLoader
            // is set on both paths before the load call.
            adLoader = new AdLoader(activity, adLoaderBuilder.b(), up.a);
        } catch (RemoteException e) {
            b.e.b.b.c.a.M2("Failed to build AdLoader.", e);

            tt fallbackLoader = new tt(new ut());
            adLoader = new AdLoader(activity, fallbackLoader, up.a);
        }
        gt requestBuilder = new gt();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        ht request = new ht(requestBuilder);

        try {
            // The load call goes through c, a_4 and b_4. If it throws, the error is logged and
            // this call ends without drawing anything.
            adLoader.c.g0(adLoader.a_4.a(adLoader.b_4, request));
        } catch (RemoteException e) {
            b.e.b.b.c.a.M2("Failed to load ad.", e);
        }
    }

    /**
     * Registers every asset view of item_native_ad_unified with adView, then fills each one from
     * nativeAd. It shows or hides each optional asset depending on whether the ad has it, and
     * binds the ad last with setNativeAd.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());

        // Optional assets are hidden when the ad does not provide them.
        adView.getMediaView().setMediaContent(nativeAd.f());
        // INVISIBLE keeps each optional view's space in the layout; only the icon below is removed
        // with GONE.
        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }

        // The icon comes from the m80 type's c field, so a NativeAd of any other concrete type
        // throws ClassCastException at this cast.
        m80 nativeAdImpl = (m80) nativeAd;
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.g() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.g());
        }
        if (nativeAd.i() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.i());
        }
        // The null check comes before floatValue(), which would throw when unboxing a null.
        if (nativeAd.h() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.h().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Bind the populated view to this native ad.
        adView.setNativeAd(nativeAd);
        // A VideoController is reached through a cast of f() to qt, which again requires that
        // concrete type.
        VideoController vc = ((qt) nativeAd.f()). a();
        if (vc.a()) {
            // Register video lifecycle callbacks when the ad has video content.
            vc.b(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // getImg is passed directly as a drawable resource id, so it must name a resource packaged
        // with the app.
        holder.imageView.setImageResource(serviceModelArrayList.get(position).getImg());
        holder.tvOpenAccount.setText(serviceModelArrayList.get(position).getMsg());


        // A new listener replaces the recycled holder's old one on each bind. It keeps the
        // position from bind time, and that value stays fixed until the row is bound again.
        holder.btnOpenNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the row bound at index 0 opens the address; a tap on any other row does
                // nothing.
                if (position == 0)
                    goToURL("https://5paisa.page.link/nZHDWecHrppxZr698");
            }
        });

        // Every row starts a request on every bind. Apart from the load callback, nothing here
        // empties a holder's frame or resets its nativeAd.
        loadNativeAds(holder);

    }

    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // attachToRoot is false because RecyclerView attaches the returned row itself.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_service, parent, false);
                return new ServiceViewHolder(v);
    }


    /**
     * Caches the row's views and the ad shown in its frame. As an inner class, each holder refers
     * back to its adapter.
     */
    public class ServiceViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public Button btnOpenNow;
        public TextView tvOpenAccount;
        public FrameLayout mFrameLayout;
        /** The ad this row's frame shows, or null. */
        public NativeAd nativeAd;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_service);
            btnOpenNow = itemView.findViewById(R.id.btn_open_now);
            tvOpenAccount = itemView.findViewById(R.id.tv_open_account);
            // Both the load callback and the removeAllViews call use this frame, so
            // list_item_service must contain this id.
            mFrameLayout = itemView.findViewById(R.id.ad_view_container_global);

        }
    }
}
