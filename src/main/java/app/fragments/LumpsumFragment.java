/*
 * Shows four lump-sum plan tiles with a native ad in a container below them. onCreateView inflates
 * the layout and binds the tiles and the ad container. It then makes the fragment the tiles' click
 * listener and starts the ad request. initView must run first, because initListner and the ad
 * callback both use the fields it sets. A tile tap opens ShowPlanDetailActivity with the tile's
 * term and the tab name as string extras. A loaded ad is inflated into a NativeAdView, filled by
 * populateNativeAdView and made the only child of mFrameLayout. onDestroyView calls a() on the ad
 * held in mNativeAds.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import b.e.b.b.c.a;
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
import com.cd.GrowMoreIntradayTipsTest.acitivity.ShowPlanDetailActivity;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

/**
 * Implements View.OnClickListener itself, so a single onClick serves all four tiles and tells them
 * apart by view id.
 */
public class LumpsumFragment extends Fragment implements View.OnClickListener {
    /**
     * Set by initView, and null until onCreateView has run.
     */
    private LinearLayout lltenYear, llfifteenYear, lltwentyYear, lltwentyfiveYear;
    public FrameLayout mFrameLayout;
    /**
     * The ad currently shown in mFrameLayout, null until the first ad loads; a() is called on it
     * before it is replaced and again in onDestroyView.
     */
    public NativeAd mNativeAds;

    /**
     * Builds a loader for the ad unit id from resources, registers a native-ad listener and an
     * AdListener, then sends one request. Each builder step catches and logs RemoteException, so
     * one failed step does not stop the next. If building the loader fails, a loader around an
     * empty ut is used so the request line still has an object to call.
     */
    private void loadNativeAds() {
        FragmentActivity context = getActivity();
        // getActivity() is null when the fragment is detached and this line would then throw
        // NullPointerException; the method is called only from onCreateView, where the fragment is
        // attached.
        String adUnitId = getActivity().getResources().getString(R.string.ad_mob_native_id);
        a.j(context, "context cannot be null");
        tq client = vq.f.b;
        j50 adapterCreator = new j50();
        Objects.requireNonNull(client);
        // Native builder of the ad loader for this ad unit.
        mr builder = new nq(client, context, adUnitId, adapterCreator).d(context, false);
        NativeAd.OnNativeAdLoadedListener listener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Show the ad.
                if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing() || getActivity().isChangingConfigurations()) {
                    // The host activity is missing, finishing or being recreated, so the new ad is
                    // neither stored nor shown; a() is called on it and the callback returns.
                    nativeAd.a();
                    return;
                }
                // A previous ad gets its a() call before mNativeAds is overwritten, so it is not
                // simply dropped.
                if (mNativeAds != null) {
                    mNativeAds.a();
                }
                mNativeAds = nativeAd;
                // Inflated with a null parent; the view gets its parent only when it is added to
                // mFrameLayout below.
                NativeAdView adView = (NativeAdView) getActivity().getLayoutInflater()
                        .inflate(R.layout.item_native_ad_unified, null);
                populateNativeAdView(nativeAd, adView);
                // Clearing first keeps the container at a single child, so a second loaded ad
                // replaces the first instead of stacking beside it.
                mFrameLayout.removeAllViews();
                mFrameLayout.addView(adView);
            }
        };

        try {
            builder.D4(new n80(listener));
        } catch (RemoteException e) {
            a.Q2("Failed to add google native ad listener", e);
        }
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        };
        try {
            builder.q1(new lp(adListener));
        } catch (RemoteException e) {
            a.Q2("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            // up.a is passed in both branches; the catch branch keeps adLoader non-null for the
            // request below.
            adLoader = new AdLoader(context, builder.b(), up.a);
        } catch (RemoteException e) {
            a.M2("Failed to build AdLoader.", e);
            ut emptyLoader = new ut();
            adLoader = new AdLoader(context, new tt(emptyLoader), up.a);
        }

        // Request with the test device registered.
        gt adRequestData = new gt();
        adRequestData.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        // Built after the add above, so the entry added to d is part of this request.
        ht adRequest = new ht(adRequestData);
        try {
            // A RemoteException here is logged and no ad arrives, leaving the container empty.
            adLoader.c.g0(adLoader.a_4.a(adLoader.b_4, adRequest));
        } catch (RemoteException e) {
            a.M2("Failed to load ad.", e);
        }

    }

    /**
     * Registers each asset view with adView, fills it from the ad, and hides any view whose asset
     * is null. Body, call-to-action, price, store, rating and advertiser use INVISIBLE, which
     * keeps their space. The icon uses GONE, which collapses it. Each setXxxView call must come
     * before the matching getXxxView call below, which returns the registered view.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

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

        adView.getMediaView().setMediaContent(nativeAd.f());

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

        // The icon is read from the m80 type, so the cast throws ClassCastException for any other
        // NativeAd implementation.
        m80 nativeAdImpl = (m80) nativeAd;
        // When c is null the icon view is collapsed; otherwise its b_4 is set as the icon drawable
        // and the view is shown.
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAdImpl.c.b_4);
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

        // The value's floatValue is passed because RatingBar.setRating takes a float.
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

        // Called after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);

        // Video controller of the ad's media content.
        VideoController videoController = ((qt) nativeAd.f()).a();

        // The callback is attached only when the controller's a() returns true; its onVideoEnd
        // only calls the superclass.
        if (videoController.a()) {
            videoController.b(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Routes all four tile clicks to this fragment's onClick; the fields must already be set by
     * initView.
     */
    private void initListner() {
        lltenYear.setOnClickListener(this);
        llfifteenYear.setOnClickListener(this);
        lltwentyYear.setOnClickListener(this);
        lltwentyfiveYear.setOnClickListener(this);

    }

    /**
     * The casts assume these ids are LinearLayouts in fragment_lumpsum, and the container id a
     * FrameLayout.
     */
    private void initView(View view) {

        lltenYear = (LinearLayout) view.findViewById(R.id.ll_ten_year_lumpsum);
        llfifteenYear = (LinearLayout) view.findViewById(R.id.ll_fifteen_year_lumpsum);
        lltwentyYear = (LinearLayout) view.findViewById(R.id.ll_twenty_year_lumpsum);
        lltwentyfiveYear = (LinearLayout) view.findViewById(R.id.ll_twentyfive_year_lumpsum);
        mFrameLayout = view.findViewById(R.id.ad_view_container_lumpsum);


    }


    @Override
    public void onClick(View v) {
        Intent intent;
        // Every case sends clicktab=lumpsum plus a click value naming the term; for example, the
        // fifteen-year tile sends click=fifteen. An id matching no case starts nothing.
        switch (v.getId()) {
            case R.id.ll_ten_year_lumpsum:
                intent = new Intent(getActivity(), ShowPlanDetailActivity.class);
                intent.putExtra("click", "ten");
                intent.putExtra("clicktab", "lumpsum");
                startActivity(intent);
                break;
            case R.id.ll_fifteen_year_lumpsum:
                intent = new Intent(getActivity(), ShowPlanDetailActivity.class);
                intent.putExtra("click", "fifteen");
                intent.putExtra("clicktab", "lumpsum");
                startActivity(intent);
                break;
            case R.id.ll_twenty_year_lumpsum:
                intent = new Intent(getActivity(), ShowPlanDetailActivity.class);
                intent.putExtra("click", "twenty");
                intent.putExtra("clicktab", "lumpsum");
                startActivity(intent);
                break;
            case R.id.ll_twentyfive_year_lumpsum:
                intent = new Intent(getActivity(), ShowPlanDetailActivity.class);
                intent.putExtra("click", "twentyfive");
                intent.putExtra("clicktab", "lumpsum");
                startActivity(intent);
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_lumpsum, container, false);
        initView(view);
        initListner();
        // Runs on every view creation, so a view re-created from the back stack sends a new ad
        // request.
        loadNativeAds();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ad shown in this view's container goes with the view.
        if (mNativeAds != null) {
            mNativeAds.a();
        }
    }
}
