/*
 * Builds the dashboard screen: it inflates the layout, wires tile clicks to detail screens and
 * fills an ad container with a native ad. onCreateView runs initView, initListner and
 * loadNativeAds in that order, because the later steps use the views the first one finds. The
 * native ad arrives asynchronously; the loaded callback swaps it into mFrameLayout and keeps it in
 * mNativeAds, replacing any earlier one. Each tile click reads a count stored through CounterPrefs
 * and uses it to decide whether to show an interstitial before starting the target activity.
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

import app.tips.support.AdsManager;
import app.tips.support.CounterPrefs;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import b.e.b.b.e.ConnectionResult;
import b.e.b.b.e.l.GoogleApiClient;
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
import com.cd.GrowMoreIntradayTipsTest.acitivity.GlobalDetailActivity;
import com.cd.GrowMoreIntradayTipsTest.acitivity.IntradayCallActivity;
import com.cd.GrowMoreIntradayTipsTest.acitivity.SipDetailActivity;
import com.cd.GrowMoreIntradayTipsTest.acitivity.VideoTutorialActivity;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

/*
* Home Fragment and Dashboard
*
* */
public class HomeFragment extends Fragment implements GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {

    /**
     * Filled by initView. mLinearIpoInvestment gets this fragment as its click listener, but
     * onClick has no case for R.id.ll_bse, so its clicks reach default and return without starting
     * anything.
     */
    private LinearLayout mLinearIntradayCall, mLinearVideoTutorial,
            mLinearIpoInvestment, mLinearGlobalIndices,
            mLinearSip;

    /**
     * Created in initView on every view creation; loadInterstitialAdsApp is its only user.
     */
    private AdsManager mAdsManager;

    /**
     * Holds the native ad view. The loaded callback empties it before adding, so it holds one ad
     * view at a time.
     */
    public FrameLayout mFrameLayout;


    //Native Ads
    public NativeAd mNativeAds;



    /**
     * Holds the stored count only between reading it and writing it back in onClick; the
     * persistent value lives in CounterPrefs.
     */
    private int counter = 0;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * param1 goes into the arguments bundle under "key"; the framework keeps arguments when it
     * re-creates a fragment, which plain constructor fields would not survive.
     */
    public static HomeFragment newInstance(String param1) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("key", param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mLayout = inflater.inflate(R.layout.fragment_home, container, false);

        // This must run first: initListner and the ad callback dereference the fields it assigns,
        // so moving it later would throw NullPointerException.
        initView(mLayout);

        initListner();

        // A new ad request starts on each view creation; the result comes back later through the
        // listener built inside.
        loadNativeAds();

        return mLayout;
    }

    private void loadNativeAds() {

        FragmentActivity context = getActivity();
        // The ad unit id comes from a string resource. getActivity() is expected to be non-null
        // here, as it is while onCreateView runs on an attached fragment.
        String test_id = getActivity().getResources().getString(R.string.ad_mob_native_id);

        b.e.b.b.c.a.j(context, "context cannot be null");
        tq clientFactory = vq.f.b;
        j50 adapterCreator = new j50();
        Objects.requireNonNull(clientFactory);
        // The builder first receives both listeners and is then turned into the AdLoader;
        // listeners added after b() would not take part in the request.
        mr adLoaderBuilder = new nq(clientFactory, context, test_id, adapterCreator).d(context, false);

        NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {

                // When the host activity is gone, finishing or being re-created, the new ad is
                // passed to a() and not shown, so no view work is done on an activity that is
                // going away.
                if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing() || getActivity().isChangingConfigurations()) {
                    unifiedNativeAd.a();
                    return;
                }
                // The previously held ad is passed to a() before the field is overwritten, so the
                // fragment keeps a reference to only the newest ad.
                if (mNativeAds != null) {
                    mNativeAds.a();
                }
                mNativeAds = unifiedNativeAd;
                // Inflated with a null parent; the view gets its layout parameters when it is
                // added to mFrameLayout below.
                NativeAdView adView = (NativeAdView) getActivity().getLayoutInflater().inflate(R.layout.item_native_ad_unified, null);
                populateNativeAdView(unifiedNativeAd, adView);
                // Clearing first makes a repeat load replace the earlier ad view instead of
                // stacking a second one beneath it.
                mFrameLayout.removeAllViews();
                mFrameLayout.addView(adView);
            }
        };
        // A RemoteException here is only logged, and setup carries on to the next step.
        try {
            adLoaderBuilder.D4(new n80(nativeAdLoadedListener));
        } catch (RemoteException e) {
            b.e.b.b.c.a.Q2("Failed to add google native ad listener", e);
        }

        // The failure callback is empty, so a failed load leaves mFrameLayout with whatever it
        // already held.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        };
        try {
            adLoaderBuilder.q1(new lp(adListener));
        } catch (RemoteException e) {
            b.e.b.b.c.a.Q2("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            // Both this branch and the catch below assign adLoader, so it is never null when the
            // request is sent.
            adLoader = new AdLoader(context, adLoaderBuilder.b(), up.a);
        } catch (RemoteException e) {
            b.e.b.b.c.a.M2("Failed to build AdLoader.", e);
            // Fall back to a loader that does nothing
            ut noOpLoader = new ut();
            adLoader = new AdLoader(context, new tt(noOpLoader), up.a);
        }

        gt requestBuilder = new gt();
        // Register the test device
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        ht adRequest = new ht(requestBuilder);
        try {
            // A load failure is logged and not retried; the container stays as it was.
            adLoader.c.g0(adLoader.a_4.a(adLoader.b_4, adRequest));
        } catch (RemoteException e) {
            b.e.b.b.c.a.M2("Failed to load ad.", e);
        }
    }

    /**
     * Registers each asset view by its id first, so the getters used below return these views.
     * Then each optional view is filled and made visible when its value from nativeAd is non-null,
     * or hidden when it is null. Absent body, call-to-action, price, store, rating and advertiser
     * views become INVISIBLE and keep their space; a missing icon becomes GONE and collapses.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView((MediaView)adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView)adView.getHeadlineView()).setText(nativeAd.e());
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

        // Precondition: the loaded ad must be an m80 instance; any other NativeAd class makes this
        // cast throw ClassCastException.
        m80 nativeAdImpl = (m80) nativeAd;
        if (nativeAdImpl.c == null) {
            // GONE rather than INVISIBLE, so the layout closes up around a missing icon.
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

        // Called only after every asset view is registered and filled, so the view already holds
        // its content when the ad is attached.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad's media content.
        VideoController vc = ((qt) nativeAd.f()).a();

        // Register lifecycle callbacks only when the controller reports video content.
        if (vc.a()) {

            // The callback only calls super, so registering it changes nothing visible.
            vc.b(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {

                    super.onVideoEnd();
                }

            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ad shown in this view's container goes with the view.
        if (mNativeAds != null) {
            mNativeAds.a();
        }
    }

    /**
     * Connection failures are ignored.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }


    /**
     * initView must already have run, or these calls throw NullPointerException.
     */
    private void initListner() {
        mLinearIntradayCall.setOnClickListener(this);
        mLinearVideoTutorial.setOnClickListener(this);
        mLinearIpoInvestment.setOnClickListener(this);
        mLinearGlobalIndices.setOnClickListener(this);
        mLinearSip.setOnClickListener(this);
    }

    private void initView(View mLayout) {

        mLinearIntradayCall = mLayout.findViewById(R.id.ll_intra_day);
        mLinearVideoTutorial = mLayout.findViewById(R.id.ll_video_tutorial);
        mLinearIpoInvestment = mLayout.findViewById(R.id.ll_bse);
        mLinearGlobalIndices = mLayout.findViewById(R.id.ll_global_indicas);
        mLinearSip = mLayout.findViewById(R.id.ll_sip);

        mFrameLayout = mLayout.findViewById(R.id.ad_view_container_dashboard);

        mAdsManager = new AdsManager(this.getContext(), getActivity());

    }

    /**
     * Shows an interstitial only when createInterstitialAds returns non-null; a null result shows
     * nothing, and the click still goes on to start its activity.
     */
    private void loadInterstitialAdsApp() {

        InterstitialAd interstitialAd = mAdsManager.createInterstitialAds();
        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
        }

    }

    /**
     * The four handled tiles follow the same rule and differ only in the activity they start and
     * the context object they pass to CounterPrefs. If the stored count is above 1, an
     * interstitial is shown and the count is reset to 1; otherwise the count is raised by one.
     * Starting at 1: the first click stores 2, the second shows the ad and stores 1, so ads appear
     * on every second click. A count starting at 0 gives 0→1, 1→2, then the ad on the third click.
     */
    @Override
    public void onClick(View view) {

        // It stays null only on the default path, which returns before startActivity.
        Intent intent = null;
        switch (view.getId()) {

            case R.id.ll_intra_day:

                if (CounterPrefs.GetCounter(this.getContext()) > 1) {
                    loadInterstitialAdsApp();
                    // The reset goes to 1, not 0, so the next click raises the count to 2 and the
                    // click after that shows an ad again.
                    CounterPrefs.SetCounter(this.getContext(), 1);
                    intent = new Intent(getActivity(), IntradayCallActivity.class);
                } else {
                    // Read, add one and write back; the field only carries the value between these
                    // steps.
                    counter = CounterPrefs.GetCounter(this.getContext());
                    counter = counter + 1;
                    CounterPrefs.SetCounter(this.getContext(), counter);
                    intent = new Intent(getActivity(), IntradayCallActivity.class);
                }
                break;

            case R.id.ll_video_tutorial:

                if (CounterPrefs.GetCounter(getContext()) > 1) {
                    loadInterstitialAdsApp();
                    // This case writes through getActivity() while reading through getContext();
                    // both reach the same CounterPrefs store.
                    CounterPrefs.SetCounter(getActivity(), 1);
                    intent = new Intent(getActivity(), VideoTutorialActivity.class);
                } else {
                    counter = CounterPrefs.GetCounter(getActivity());
                    counter = counter + 1;
                    CounterPrefs.SetCounter(getActivity(), counter);
                    intent = new Intent(getActivity(), VideoTutorialActivity.class);
                }
                break;

            case R.id.ll_global_indicas:

                if (CounterPrefs.GetCounter(this.getContext()) > 1) {
                    loadInterstitialAdsApp();
                    // These two cases write through the application context; the count is the same
                    // one that the other tiles share.
                    CounterPrefs.SetCounter(getActivity().getApplicationContext(), 1);
                    intent = new Intent(getActivity(), GlobalDetailActivity.class);
                } else {
                    counter = CounterPrefs.GetCounter(getActivity().getApplicationContext());
                    counter = counter + 1;
                    CounterPrefs.SetCounter(getActivity().getApplicationContext(), counter);
                    intent = new Intent(getActivity(), GlobalDetailActivity.class);
                }

                break;

            case R.id.ll_sip:

                if (CounterPrefs.GetCounter(getContext()) > 1) {
                    loadInterstitialAdsApp();
                    CounterPrefs.SetCounter(getActivity().getApplicationContext(), 1);
                    intent = new Intent(getActivity(), SipDetailActivity.class);
                } else {
                    counter = CounterPrefs.GetCounter(getActivity().getApplicationContext());
                    counter = counter + 1;
                    CounterPrefs.SetCounter(getActivity().getApplicationContext(), counter);
                    intent = new Intent(getActivity(), SipDetailActivity.class);
                }

                break;

            default:
                // Clicks from any other view, including the ll_bse tile, end here with no activity
                // started.
                return;
        }
        // Reached only after one of the four cases has updated the count and built its intent.
        startActivity(intent);
    }
}
