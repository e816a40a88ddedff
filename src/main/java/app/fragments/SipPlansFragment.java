/*
 * Shows four plan rows, for ten, fifteen, twenty and twenty-five years, each opening
 * ShowPlanDetailActivity with a word for its length. It also fills mFrameLayout with one native ad
 * from the Google Mobile Ads SDK. onCreateView looks up the views, makes this fragment their click
 * listener and starts the ad load. The loaded listener later inflates an ad view, binds the ad's
 * assets in populateNativeAdView and swaps that view into the container. mNativeAds holds the ad
 * on screen; a() is called on it when a newer one arrives and again in onDestroyView.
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

public class SipPlansFragment extends Fragment implements View.OnClickListener {
    private LinearLayout lltenYear,llfifteenYear,lltwentyYear,lltwentyfiveYear;
    /**
     * Container the ad view goes into; initView finds it, so the load has to start after initView.
     */
    public FrameLayout mFrameLayout;
    /**
     * The ad currently shown, or null until the first load delivers one.
     */
    public NativeAd mNativeAds;

    /**
     * Builds the loader in steps: a builder from nq for the ad unit id in
     * R.string.ad_mob_native_id, the loaded listener added through D4, an AdListener through q1,
     * then an AdLoader from b(). Each RemoteException is only logged and the next step still runs,
     * so a failed registration loses just that callback. The request is built from gt and ht and
     * sent through g0 on the loader's c.
     */
    private void loadNativeAds(){
        FragmentActivity activity = getActivity();
        String adUnitId = getActivity().getResources().getString(R.string.ad_mob_native_id);
        a.j(activity, "context cannot be null");

        tq clientFactory = vq.f.b;
        j50 adapterCreator = new j50();

        Objects.requireNonNull(clientFactory);

        mr adLoaderBuilder = new nq(clientFactory,activity, adUnitId, adapterCreator).d(activity,false);
        NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // An ad that arrives after the fragment left its activity, or the activity is
                // destroyed, finishing or being recreated for a configuration change, gets a()
                // called on it and is never displayed.
                if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing() || getActivity().isChangingConfigurations()) {
                    nativeAd.a();
                    return;
                }

                // Keeps one ad at a time: the older one gets a() before the field moves to the new
                // one.
                if (mNativeAds != null) {
                    mNativeAds.a();
                }

                mNativeAds = nativeAd;
                // Inflated with a null root, so the view has no parent yet, which the later
                // addView to mFrameLayout requires.
                NativeAdView adView=
                        (NativeAdView) getActivity().getLayoutInflater().inflate(R.layout.item_native_ad_unified, null);
                populateNativeAdView(nativeAd, adView);
                // Clearing first leaves only the newest ad view in the container.
                mFrameLayout.removeAllViews();
                mFrameLayout.addView(adView);

            }
        };

        try {
            adLoaderBuilder.D4(new n80(loadedListener));
        } catch (RemoteException e) {
            a.Q2("Failed to add google native ad listener", e);
        }

        // Load failures are ignored, so the container keeps what it showed before, which is
        // nothing on the first load.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        };

        try {
            adLoaderBuilder.q1(new lp(adListener));
        } catch (RemoteException e) {
            a.Q2("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // When building throws, a loader around tt(new ut()) takes its place so the request
            // below still has a loader to go through.
            adLoader = new AdLoader(activity, adLoaderBuilder.b(), up.a);
        } catch (RemoteException e) {
            a.M2("Failed to build AdLoader.", e);
            ut fallbackLoader = new ut();
            adLoader = new AdLoader(activity, new tt(fallbackLoader), up.a);
        }
        gt requestBuilder = new gt();

        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        ht adRequest = new ht(requestBuilder);

        try {
            // A RemoteException when sending is only logged, so no ad appears for this fragment
            // view.
            adLoader.c.g0(adLoader.a_4.a(adLoader.b_4, adRequest));
        } catch (RemoteException e) {
            a.M2("Failed to load ad.", e);
        }

            }
    /**
     * Registers each asset view with the NativeAdView, then fills it. Headline and media are set
     * without a check. Each optional asset is hidden when its getter returns null and shown with
     * its value otherwise. Hidden text views use INVISIBLE and keep their space, while a missing
     * icon uses GONE and gives its space up. setNativeAd comes only after every view is registered
     * and filled.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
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

        // The icon is read from field c of the m80 cast rather than a getter, and c's b_4 is
        // passed as the drawable.
        if (((m80) nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView())
                    .setImageDrawable(((m80) nativeAd).c.b_4);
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

        // Tells the Google Mobile Ads SDK that the native ad view has been populated with this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = ((qt) nativeAd.f()).a();

        // Callbacks are added only when the controller's a() returns true; the registered
        // onVideoEnd does nothing beyond super.
        if (vc.a()) {

            // Register video lifecycle callbacks with the controller.
            vc.b(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * All four rows share this fragment's onClick, which tells them apart by view id.
     */
    private void initListner(){
        lltenYear.setOnClickListener(this);
        llfifteenYear.setOnClickListener(this);
        lltwentyYear.setOnClickListener(this);
        lltwentyfiveYear.setOnClickListener(this);
    }

    private void initView(View view) {
            lltenYear = view.findViewById(R.id.ll_ten_year_sip);
            llfifteenYear = view.findViewById(R.id.ll_fifteen_year_sip);
            lltwentyYear = view.findViewById(R.id.ll_twenty_year_sip);
            lltwentyfiveYear = view.findViewById(R.id.ll_twentyfive_year_sip);
            mFrameLayout = view.findViewById(R.id.ad_view_container_sip);
    }

    /**
     * Each row starts ShowPlanDetailActivity with "clicktab" set to "Sip" and "click" set to
     * "ten", "fifteen", "twenty" or "twentyfive"; any other id starts nothing.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {

            case R.id.ll_ten_year_sip:
                intent = new Intent(getActivity(), ShowPlanDetailActivity.class);
                intent.putExtra("click","ten");
                intent.putExtra("clicktab","Sip");
                startActivity(intent);

                break;

            case R.id.ll_fifteen_year_sip:
                intent = new Intent(getActivity(), ShowPlanDetailActivity.class);
                intent.putExtra("click","fifteen");
                intent.putExtra("clicktab","Sip");
                startActivity(intent);
                break;

            case R.id.ll_twenty_year_sip:
                intent = new Intent(getActivity(), ShowPlanDetailActivity.class);
                intent.putExtra("click","twenty");
                intent.putExtra("clicktab","Sip");
                startActivity(intent);
                break;

            case R.id.ll_twentyfive_year_sip:
                intent = new Intent(getActivity(), ShowPlanDetailActivity.class);
                intent.putExtra("click","twentyfive");
                intent.putExtra("clicktab","Sip");
                startActivity(intent);
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sip, container, false);
        initView(view);
        initListner();
        // Started last, after initView has found mFrameLayout, which the loaded listener writes
        // to.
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
