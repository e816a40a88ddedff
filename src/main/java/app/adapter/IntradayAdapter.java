/*
 * Shows a list of TipSummary rows in list_item_intraday views and puts a native ad into the ad
 * container of each even row. onBindViewHolder writes the tip's text fields and styles the
 * position label from getIsBuy. It then either calls loadNativeAds for the holder or empties the
 * holder's container and drops its ad. loadNativeAds builds a new loader for each call. The
 * loader's callback checks the Activity's state and the holder's current layout position before it
 * passes the ad to populateNativeAdView and puts the result in the container. The bind path and
 * that callback share one piece of state: the holder's nativeAd field.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.tips.model.TipSummary;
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

public class IntradayAdapter extends RecyclerView.Adapter<IntradayAdapter.IntradayViewHolder> {
    /**
     * Each call starts its own ad request, and nothing here cancels or merges requests. The ad is
     * drawn into the holder passed in only if that holder still shows the row it was requested
     * for; otherwise it is released.
     */
    private void loadNativeAds(final IntradayViewHolder holder){
        // The position is taken when the request starts, because the callback can run after the
        // holder has been bound to another row. The callback compares this value with the holder's
        // position at that later time.
        final int position = holder.getLayoutPosition();

        // Resources, the inflater and the lifecycle checks all go through the adapter's Activity,
        // so context must be non-null before any even row is bound.
        Activity activity = context;
        String adUnitId = activity.getResources().getString(R.string.ad_mob_native_id);
        b.e.b.b.c.a.j(activity, "context cannot be null");
        tq adClientFactory = vq.f.b;
        j50 adapterFactory = new j50();
        Objects.requireNonNull(adClientFactory);
        // Every later step goes through adLoaderBuilder: both listeners are attached to it and
        // build() is called on it. So this chain must complete first.
        mr adLoaderBuilder = new nq(adClientFactory, activity, adUnitId, adapterFactory).d(activity, false);

        NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {

                // Discard the ad if the activity is going away or the holder now shows another row.
                if (context.isDestroyed() || context.isFinishing() || context.isChangingConfigurations()
                        || holder.getLayoutPosition() != position) {
                    ad.a();
                    return;
                }
                // Release the ad this holder showed before.
                if (holder.nativeAd != null) {
                    holder.nativeAd.a();
                }


                // The field is set before the view is inflated. A later callback, or a bind of an
                // odd row, then finds this ad as the one to call a() on.
                holder.nativeAd = ad;
                // The view is inflated with a null parent, so the layout root's own layout
                // attributes are not applied. addView below gives it the container's default
                // layout parameters.
                NativeAdView adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.item_native_ad_unified, null);

                populateNativeAdView(ad, adView);
                // Removing the old views first means the container holds at most one ad view when
                // a holder is filled again.
                holder.adContainerView.removeAllViews();
                holder.adContainerView.addView(adView);

            }

        };

        try {
            // If attaching the loaded-ad callback throws RemoteException, the error is only
            // logged, and the method still builds the loader and sends the request.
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
            // A RemoteException when attaching the AdListener is also only logged; the steps below
            // still run.
            adLoaderBuilder.q1(new lp(adListener));
        } catch (RemoteException e) {
            b.e.b.b.c.a.Q2("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        // adLoader is assigned on both paths. If build() throws, a loader around a new tt(new
        // ut()) takes its place, so the load call below always has an object to call.
        try {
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
            // The request goes out through the loader's c, a_4 and b_4 fields. A RemoteException
            // is logged, and the method then ends with nothing drawn for this call.
            adLoader.c.g0(adLoader.a_4.a(adLoader.b_4, request));
        } catch (RemoteException e) {
            b.e.b.b.c.a.M2("Failed to load ad.", e);
        }
    }
    /**
     * Registers each asset view of the item_native_ad_unified layout with adView, then fills those
     * views from nativeAd. Headline and media are set unconditionally; each other asset is shown
     * or hidden depending on whether the ad supplies it. setNativeAd runs only after every view
     * has been registered and filled.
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
        if (nativeAd.c() == null) {
            // INVISIBLE keeps the view's space in the layout, so rows with and without a body have
            // the same size. Only the icon uses GONE.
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

        // The icon is read through the m80 cast and its c field rather than through a NativeAd
        // getter, so any NativeAd of another concrete type throws ClassCastException here.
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
        // h() is checked for null before floatValue() is called on it, since unboxing a null would
        // throw.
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
        // The media content from f() is cast to qt to reach its VideoController. Like the m80
        // cast, this ties the method to those concrete types.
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



    /**
     * This is the Activity used for inflation, resources and the destroyed, finishing and
     * configuration-change checks in the ad callback. It is public, so it can be replaced from
     * outside.
     */
    public Activity context;
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    /**
     * The constructor stores this reference without copying the list. Changes made to the list
     * only appear after the adapter is notified.
     */
    public ArrayList<TipSummary> intraModules;

    public IntradayAdapter(ArrayList<TipSummary> intraModules, Activity context) {
        this.context = context;
        this.intraModules = intraModules;
    }


    @Override
    public int getItemCount() {
        return intraModules.size();
    }

    @Override
    public void onBindViewHolder(@NonNull IntradayViewHolder intradayViewHolder, @SuppressLint("RecyclerView") int position)  {

        // position indexes intraModules directly, so it must be below the size that getItemCount
        // reported.
        intradayViewHolder.companyName.setText(intraModules.get(position).getCompanyName());
        intradayViewHolder.date.setText(intraModules.get(position).getDate());
        intradayViewHolder.stopLoss.setText(intraModules.get(position).getStopLoss());
        intradayViewHolder.target1.setText(intraModules.get(position).gettarget1());
        intradayViewHolder.target2.setText(intraModules.get(position).getTarget2());
        intradayViewHolder.target3.setText(intraModules.get(position).getTarget3());
        intradayViewHolder.position.setText(intraModules.get(position).getPosition());

        // A new drawable is made on each bind, with a 50 px corner radius. It is applied only in
        // the two branches below, and each branch sets its own colour first.
        GradientDrawable shape =  new GradientDrawable();
        shape.setCornerRadius( 50 );
        shape.setColor(Color.parseColor("#FF0000"));


        // getIsBuy must be non-null. "0" gives a red, bold "Sell" label and "1" gives a green,
        // bold "Buy" label. Any other value leaves the text from getPosition and whatever
        // background and typeface the recycled view already had.
        if (intraModules.get(position).getIsBuy().equals("0")) {
            intradayViewHolder.position.setBackgroundColor(Color.parseColor("#DB4437"));
                shape.setColor(Color.parseColor("#DB4437"));
            intradayViewHolder.position.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                //Text View bg
                intradayViewHolder.position.setBackground(shape);

            intradayViewHolder. position.setText("Sell");
        } else if (intraModules.get(position).getIsBuy().equals("1")) {
            intradayViewHolder. position.setBackgroundColor(Color.parseColor("#2DCA2D"));
                shape.setColor(Color.parseColor("#2DCA2D"));
                intradayViewHolder.position.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            intradayViewHolder. position.setBackground(shape);
            intradayViewHolder. position.setText("Buy");
        }



       // Only rows 0, 2, 4 and so on request an ad, and every rebind of such a row, for example
       // after scrolling back, starts a new request. Odd rows clear the ad a recycled holder
       // still shows and release it.
       if(position % 2 == 0 ) {
        loadNativeAds(intradayViewHolder);
       } else {
           intradayViewHolder.adContainerView.removeAllViews();
           if (intradayViewHolder.nativeAd != null) {
               intradayViewHolder.nativeAd.a();
               // Setting the field to null keeps the next load callback for this holder from
               // calling a() again on an ad already handled here.
               intradayViewHolder.nativeAd = null;
           }
       }

    }

    @NonNull
    @Override
    public IntradayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The parent is passed only so layout parameters resolve; attachToRoot is false because
        // RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_intraday, parent, false);

        return new IntradayViewHolder(v);
    }


    /**
     * Holds the views looked up once per inflated row, plus the ad that row currently shows. As an
     * inner class, each holder keeps a reference to its adapter.
     */
    public class IntradayViewHolder extends RecyclerView.ViewHolder {
        public TextView companyName, date,position,stopLoss,target1,target2,target3;
        public FrameLayout adContainerView;
        /** The ad this row's container shows, or null. */
        public NativeAd nativeAd;

        public IntradayViewHolder(View itemView) {
            super(itemView);
            companyName = itemView.findViewById(R.id.companyName);
            date = itemView.findViewById(R.id.date);
            position = itemView.findViewById(R.id.position);
            stopLoss = itemView.findViewById(R.id.stopLoss);
            target1 = itemView.findViewById(R.id.target1);
            target2 = itemView.findViewById(R.id.target2);
            target3 = itemView.findViewById(R.id.target3);
            // Both the bind code and the ad callback call removeAllViews on this frame, so the id
            // must exist in list_item_intraday.
            adContainerView = itemView.findViewById(R.id.ad_view_container_intra);
        }
    }

}
