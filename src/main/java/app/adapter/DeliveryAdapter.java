/*
 * Binds a list of Tip rows into a RecyclerView and mixes Google Mobile Ads into it.
 * onBindViewHolder fills each row's text from the Tip at that position. It wires a row click to
 * loadAd and then showInterstitial. On even positions it builds a native ad loader, whose callback
 * inflates an ad view, fills it through populateNativeAdView and places it in the row's container.
 * The holder's nativeAd field ties a row to the ad it shows, so later binds and late callbacks can
 * release the old ad. interstitialAd is shared by all rows: loadAd's callback sets or clears it,
 * and showInterstitial reads it.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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

import com.google.android.gms.ads.FullScreenContentCallback;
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

import app.tips.model.Tip;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

public class DeliveryAdapter extends RecyclerView.Adapter<DeliveryAdapter.DeliveryViewHolder> {
    /**
     * Null until a load succeeds and reset to null when a load fails; nothing in the full-screen
     * callbacks changes it, so after a show it still holds the same ad.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    /**
     * The list passed to the constructor, not a copy; its size is the item count and it is indexed
     * directly by adapter position, so changes to it need a matching notify call on the adapter.
     */
    public ArrayList<Tip> deliveryModules;
    /**
     * Must be an Activity, not just a Context: the ad callback checks its lifecycle state and uses
     * its layout inflater.
     */
    public Activity context;

    /**
     * Registers each asset view with adView first, then fills it from nativeAd. setNativeAd comes
     * only after every view is registered and filled, so the ad is bound to the finished layout.
     */
    private void populateNativeAdView(com.google.android.gms.ads.nativead.NativeAd nativeAd,
                                      NativeAdView adView) {

        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
        // The same f() value is cast to qt further down, so both uses must refer to the same media
        // object.
        adView.getMediaView().setMediaContent(nativeAd.f());
        // Optional assets are hidden when the ad does not provide them.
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
        // The icon uses GONE so it frees its space, while other missing assets use INVISIBLE and
        // keep theirs. The cast throws ClassCastException for any other implementation of NativeAd.
        if (((m80) nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((m80) nativeAd).c.b_4);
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

        // h() is read as a Number and narrowed with floatValue for the RatingBar; a null rating
        // hides the bar rather than showing zero stars.
        if (nativeAd.h() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.h().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Must stay after all the set...View calls above, because the asset views are attached to
        // the ad at this point.
        adView.setNativeAd(nativeAd);

        // Throws ClassCastException if f() returns anything other than a qt; no check guards it.
        VideoController vc = ((qt) nativeAd.f()).a();

        // The lifecycle callback is attached only when vc.a() returns true; its onVideoEnd only
        // calls super, so it adds no behaviour of its own.
        if (vc.a()) {

            vc.b(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }


    /**
     * Starts one asynchronous interstitial request per call. The result arrives later in the
     * callback, so interstitialAd is unchanged when this method returns.
     */
    public void loadAd() {
        com.google.android.gms.ads.AdRequest.Builder adRequestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
        // The request carries no targeting or extras, because the builder is passed on untouched.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest(adRequestBuilder);
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                context,
                context.getString(R.string.ad_mob_interstitial_id),
                adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        // Storing the ad here is what lets showInterstitial show it on a later
                        // click; the three full-screen callbacks below are empty and react to
                        // nothing.
                        interstitialAd = ad;
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field sends the next showInterstitial call down its load
                        // branch instead of showing a stale ad.
                        interstitialAd = null;
                    }
                });
    }
    @Override
    public DeliveryAdapter.DeliveryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_delivery, parent, false);
        return new DeliveryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeliveryAdapter.DeliveryViewHolder holder, int position) {
        holder.companyName.setText(deliveryModules.get(position).getCompanyName());

        holder.date.setText(deliveryModules.get(position).getDate());
        holder.stopLoss.setText(deliveryModules.get(position).getStopLoss());

        holder.target1.setText(deliveryModules.get(position).gettarget1());
        holder.target2.setText(deliveryModules.get(position).getTarget2());
        holder.target3.setText(deliveryModules.get(position).getTarget3());

        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(50);
        shape.setColor(Color.parseColor("#FF0000"));
        // Trace of the first click: loadAd starts a request, then showInterstitial finds
        // interstitialAd still null and starts a second request. Only a click after one of those
        // loads finishes shows an ad.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAd();
                showInterstitial();
            }
        });
        // Parity of the position picks the branch: positions 0, 2 and 4 request a native ad, while
        // 1, 3 and 5 clear their container.
        if ((position % 2 == 0)) {
            // This local shadows the field; the ad callback below refers to
            // DeliveryAdapter.this.context explicitly for that reason.
            Activity context = this.context;
            String adUnitId = context.getResources().getString(R.string.ad_mob_native_id);

            // Builds the native ad loader step by step and requests one ad for this row.
            b.e.b.b.c.a.j(context, "context cannot be null");
            tq clientFactory = vq.f.b;
            j50 adapterFactory = new j50();
            mr loaderBuilder = new nq(clientFactory, context, adUnitId, adapterFactory).d(context, false);

            // Runs after onBindViewHolder has returned. It captures this holder and the position
            // value from the time of binding, which is why it compares them before touching the
            // row.
            com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener nativeAdListener = new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                        // An ad arriving after the activity is gone or recreating, or after the
                        // holder was rebound to another row, is released and not shown.
                        if (DeliveryAdapter.this.context.isDestroyed() || DeliveryAdapter.this.context.isFinishing() || DeliveryAdapter.this.context.isChangingConfigurations()
                                || holder.getLayoutPosition() != position) {
                                nativeAd.a();
                                return;
                            }
                            // Each newly loaded ad releases the one this row showed before.
                            if (holder.nativeAd != null) {
                                holder.nativeAd.a();
                            }
                            holder.nativeAd = nativeAd;
                            // Inflated with no parent, so the container's layout parameters are
                            // not applied. The view is filled completely before it is added.
                            NativeAdView adView = (NativeAdView) DeliveryAdapter.this.context.getLayoutInflater().inflate(R.layout.item_native_ad_unified, null);
                            populateNativeAdView(nativeAd, adView);
                            // Clearing first keeps at most one ad view in the container, even when
                            // the same row receives several loads.
                            holder.adContainerView.removeAllViews();
                            holder.adContainerView.addView(adView);
                    }
                };
            try {
                // If this throws, the failure is only logged and loading still goes ahead, but no
                // loaded ad would then reach the row.
                loaderBuilder.D4(new n80(nativeAdListener));
            } catch (RemoteException e) {
                b.e.b.b.c.a.Q2("Failed to add google native ad listener", e);
            }


            // The failure handler is empty, so a failed load leaves the container showing whatever
            // it held before this bind.
            com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
            try {
                loaderBuilder.q1(new lp(adListener));
            } catch (RemoteException e) {
                b.e.b.b.c.a.Q2("Failed to set AdListener.", e);
            }

            com.google.android.gms.ads.AdLoader adLoader;
            try {
                // When b() throws, the catch builds an AdLoader on a fresh ut instead, so adLoader
                // is never left unassigned before the load call.
                adLoader = new com.google.android.gms.ads.AdLoader(context, loaderBuilder.b(), up.a);
            } catch (RemoteException e) {
                b.e.b.b.c.a.M2("Failed to build AdLoader.", e);
                ut fallbackLoader = new ut();
                adLoader = new com.google.android.gms.ads.AdLoader(context, new tt(fallbackLoader), up.a);
            }

            gt requestBuilder = new gt();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            ht nativeAdRequest = new ht(requestBuilder);
            try {
                // Sends the request built above. A RemoteException is logged and swallowed, so the
                // row simply shows no new ad.
                adLoader.c.g0(adLoader.a_4.a(adLoader.b_4, nativeAdRequest));
            } catch (RemoteException e) {
                b.e.b.b.c.a.M2("Failed to load ad.", e);
            }
       } else {
            // Odd rows show no ad: clear what a recycled holder still shows and release it.
            holder.adContainerView.removeAllViews();
            if (holder.nativeAd != null) {
                holder.nativeAd.a();
                holder.nativeAd = null;
            }
       }
    }

    @Override
    public int getItemCount() {
        // Ads live inside the item rows, so they add no positions of their own; the count is
        // exactly the Tip list size.
        return deliveryModules.size();
    }

    /**
     * Looks up each child view once when the holder is created; the same references are reused
     * every time the holder is rebound to another position.
     */
    public class DeliveryViewHolder extends RecyclerView.ViewHolder {
        public TextView companyName;
        public TextView position;
        public TextView date;
        public TextView stopLoss;
        public TextView target1;
        public TextView target2;
        public TextView target3;
        public ImageView target1Hit;
        public ImageView target2Hit;
        public ImageView target3Hit;
        public ImageView stopLossHit;
        /**
         * Holds at most one inflated NativeAdView, because every insertion is preceded by
         * removeAllViews.
         */
        public FrameLayout adContainerView;
        /** The ad this row's container shows, or null. */
        public com.google.android.gms.ads.nativead.NativeAd nativeAd;

        public DeliveryViewHolder(View itemView) {
            super(itemView);
            companyName = (TextView) itemView.findViewById(R.id.companyName_delivery);
            date = (TextView) itemView.findViewById(R.id.date_delivery);
            position = (TextView) itemView.findViewById(R.id.position_delivery);
            stopLoss = (TextView) itemView.findViewById(R.id.stopLoss_delivery);
            target1 = (TextView) itemView.findViewById(R.id.target1_delivery);
            target2 = (TextView) itemView.findViewById(R.id.target2_delivery);
            target3 = (TextView) itemView.findViewById(R.id.target3_delivery);
            target1Hit = (ImageView) itemView.findViewById(R.id.iv_target1_hit);
            target2Hit = (ImageView) itemView.findViewById(R.id.iv_target2_hit);
            target3Hit = (ImageView) itemView.findViewById(R.id.iv_target3_hit);
            stopLossHit = (ImageView) itemView.findViewById(R.id.iv_stopLoss_hit);
            adContainerView = (FrameLayout) itemView.findViewById(R.id.ad_view_container_delivery);

        }
    }

    /**
     * Stores both references as given; neither is checked for null, so a null list fails later in
     * getItemCount and a null activity fails on the first bind or click.
     */
    public DeliveryAdapter(ArrayList<Tip> deliveryModules, Activity context) {
        this.context = context;
        this.deliveryModules = deliveryModules;
    }

    /**
     * Shows the stored ad when one is loaded; otherwise it only starts a load, so this call shows
     * nothing on that path.
     */
    private void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(context);
        } else {
            loadAd();
        }
        }
}
