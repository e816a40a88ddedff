/*
 * Shows a table of plan returns for a chosen plan type and term, read from a bundled JSON
 * resource, with a native ad in a container and an interstitial on leaving. onCreate sets
 * mActivity, then initListner binds the ad container and notes view, getintentData reads the click
 * and clicktab extras, setRecyclerView parses the chosen raw file into sipModuleArrayList for a
 * SipAdapter, and loadNativeAds requests the ad last. The order matters: setRecyclerView needs
 * notes and the extras, and the ad callback writes into mFrameLayout. The native ad held in
 * mNativeAds is replaced on each load and has a() called on it in onDestroy.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SipAdapter;
import app.tips.model.SipCalculation;
import app.tips.support.AdsManager;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.interstitial.InterstitialAd;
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
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowPlanDetailActivity extends AppCompatActivity {
    /**
     * Set to this instance in onCreate before anything reads it; AdsManager and the ad loader take
     * it as their context.
     */
    public ShowPlanDetailActivity mActivity;

    /**
     * Container for the native ad; the load callback empties it and adds the inflated ad view, so
     * it holds at most one ad view at a time.
     */
    public FrameLayout mFrameLayout;

    private TextView tvTotalInvestment;
    private TextView tvsipamount;
    private TextView mToolbarTitle;

    private AdsManager mAdsManager;
    /**
     * Most recently shown native ad; kept so a later load and onDestroy can call a() on it before
     * it is dropped.
     */
    public NativeAd mNativeAds;
    public RecyclerView rvSipData;
    private TextView notes;
    /**
     * Term from the extra "click"; ten, fifteen, twenty or twentyfive, compared ignoring case,
     * selects the data file.
     */
    public String click;
    /**
     * Plan type from the extra "clicktab"; "Sip", ignoring case, selects the SIP files and any
     * other value the lump-sum files. It is also stored in every row.
     */
    public String clicktab;
    /**
     * Rows shown by the list; each loader call replaces it with a new list.
     */
    public ArrayList<SipCalculation> sipModuleArrayList;

    /**
     * Requests a native ad and shows it in the ad container once it has loaded.
     */
    private void loadNativeAds() {
        // The listener below captures this local rather than the field for its lifecycle checks.
        AppCompatActivity mActivity = this.mActivity;
        String string = mActivity.getResources().getString(R.string.ad_mob_native_id);
        b.e.b.b.c.a.j(mActivity, "context cannot be null");
        tq clientFactory = vq.f.b;
        j50 adapterCreator = new j50();
        Objects.requireNonNull(clientFactory);
        mr adLoaderBuilder = new nq(clientFactory, mActivity, string, adapterCreator).d(mActivity, false);

        NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // A load that finishes while the screen is closing, destroyed or being recreated
                // is not shown: a() is called on the new ad and it is not stored.
                if (mActivity.isDestroyed() || mActivity.isFinishing() || mActivity.isChangingConfigurations()) {
                    nativeAd.a();
                    return;
                }
                // Calls a() on the ad already held before replacing it, so only the newest ad is
                // kept.
                if (mNativeAds != null) {
                    mNativeAds.a();
                }
                ShowPlanDetailActivity.this.mNativeAds = nativeAd;
                // Inflated without a parent because it is added to mFrameLayout below, after
                // removeAllViews empties the container.
                NativeAdView view = (NativeAdView) ShowPlanDetailActivity.this.mActivity.getLayoutInflater()
                        .inflate(R.layout.item_native_ad_unified, null);
                ShowPlanDetailActivity.this.populateNativeAdView(nativeAd, view);
                ShowPlanDetailActivity.this.mFrameLayout.removeAllViews();
                ShowPlanDetailActivity.this.mFrameLayout.addView(view);
            }
        };
        try {
             adLoaderBuilder.D4(new n80(nativeAdListener));
        } catch (RemoteException e1) {
            b.e.b.b.c.a.Q2("Failed to add google native ad listener", e1);
        }
        // Load failures are ignored, and the container keeps whatever it already showed.
        com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {

            }
        };
        try {
            adLoaderBuilder.q1(new lp(adListener));
        } catch (RemoteException e1) {
            b.e.b.b.c.a.Q2("Failed to set AdListener.", e1);
        }
        com.google.android.gms.ads.AdLoader adLoader;
        try {
            // If adLoaderBuilder cannot build the loader, this falls back to one built from new tt(new
            // ut()), so the load call below always has a loader.
            adLoader = new com.google.android.gms.ads.AdLoader(mActivity, adLoaderBuilder.b(), up.a);
        } catch (RemoteException e1) {
            b.e.b.b.c.a.M2("Failed to build AdLoader.", e1);
            adLoader = new com.google.android.gms.ads.AdLoader(mActivity, new tt(new ut()), up.a);
        }
        gt requestBuilder = new gt();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        ht request = new ht(requestBuilder);
        try {
            // Starts the load; results come back through the listeners registered on
            // adLoaderBuilder above.
            adLoader.c.g0(adLoader.a_4.a(adLoader.b_4, request));
        } catch (RemoteException e1) {
            b.e.b.b.c.a.M2("Failed to load ad.", e1);
        }
    }
    /**
     * Binds each asset slot of the inflated layout and fills it from the ad. Optional text assets
     * that are null are made INVISIBLE and keep their space, while a missing icon is GONE and
     * collapses; assets that are present are made VISIBLE. setNativeAd runs only after every slot
     * has been registered and filled.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView view) {
        MediaView mediaView = view.findViewById(R.id.ad_media);
        view.setMediaView(mediaView);
        view.setHeadlineView(view.findViewById(R.id.ad_headline));
        view.setBodyView(view.findViewById(R.id.ad_body));
        view.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
        view.setIconView(view.findViewById(R.id.ad_app_icon));
        view.setPriceView(view.findViewById(R.id.ad_price));
        view.setStarRatingView(view.findViewById(R.id.ad_stars));
        view.setStoreView(view.findViewById(R.id.ad_store));
        view.setAdvertiserView(view.findViewById(R.id.ad_advertiser));
        ((TextView) view.getHeadlineView()).setText(nativeAd.e());
        view.getMediaView().setMediaContent(nativeAd.f());
        if (nativeAd.c() == null) {
            view.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            view.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) view.getBodyView()).setText(nativeAd.c());
        }
        if (nativeAd.d() == null) {
            view.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            view.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) view.getCallToActionView()).setText(nativeAd.d());
        }
        // The icon is read from field c of the m80 type, not through a NativeAd accessor.
        m80 nativeAdImpl = (m80) nativeAd;
        if (nativeAdImpl.c == null) {
            view.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) view.getIconView()).setImageDrawable(nativeAdImpl.c.b_4);
            view.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.g() == null) {
            view.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            view.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) view.getPriceView()).setText(nativeAd.g());
        }
        if (nativeAd.i() == null) {
            view.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            view.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) view.getStoreView()).setText(nativeAd.i());
        }
        if (nativeAd.h() == null) {
            view.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) view.getStarRatingView()).setRating(nativeAd.h().floatValue());
            view.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.b() == null) {
            view.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) view.getAdvertiserView()).setText(nativeAd.b());
            view.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        view.setNativeAd(nativeAd);
        // A video lifecycle callback is attached only when vc.a() is true; its onVideoEnd adds
        // nothing beyond the default.
        VideoController vc = ((qt) nativeAd.f()).a();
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
     * Example: clicktab "Sip" with click "fifteen" parses R.raw.sipplan15. clicktab "Lumpsum" with
     * click "ten" relabels the total column to Investment, shows the lump-sum note, hides the SIP
     * amount header and parses R.raw.lumpsum10. If click matches none of the four terms, no loader
     * runs and the adapter gets sipModuleArrayList as it stood, which is null on a first call.
     */
    private void setRecyclerView() {
        tvTotalInvestment = (TextView) findViewById(R.id.tv_totalinvestment);
        tvsipamount = (TextView) findViewById(R.id.tvsipamount);
        rvSipData = (RecyclerView) findViewById(R.id.rvSipPlanData);
        rvSipData.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        if (clicktab.equalsIgnoreCase("Sip")) {
            if(click.equalsIgnoreCase("ten")) {
                getdatasip(R.raw.sipplan10);
            }else if(click.equalsIgnoreCase("fifteen")) {
                getdatasip(R.raw.sipplan15);
            }else if(click.equalsIgnoreCase("twenty")) {
                getdatasip(R.raw.sipplan20);
            }else if(click.equalsIgnoreCase("twentyfive")) {
                getdatasip(R.raw.sipplan25);
            }
        }else {
            tvTotalInvestment.setText("Investment");
            // notes is bound in initListner, which onCreate runs before this method.
            notes.setText(getString(R.string.noteslumpsum));
            tvsipamount.setVisibility(View.GONE);
            if(click.equalsIgnoreCase("ten")) {
                getdatalumsum(R.raw.lumpsum10);
            }else if(click.equalsIgnoreCase("fifteen")) {
                getdatalumsum(R.raw.lumpsum15);
            }else if(click.equalsIgnoreCase("twenty")) {
                getdatalumsum(R.raw.lumpsum20);
            }else  if(click.equalsIgnoreCase("twentyfive")){
                getdatalumsum(R.raw.lumpsum25);
            }
        }
        SipAdapter sipAdapter = new SipAdapter(sipModuleArrayList, this);
        rvSipData.setAdapter(sipAdapter);
    }

    /**
     * Builds a fresh list from a JSON array of lump-sum rows, using the six-argument
     * SipCalculation constructor because these rows have no Total Investment value. On a
     * JSONException the trace is printed, and rows added before the bad entry stay in the list.
     */
    private void getdatalumsum(int raw) {
        sipModuleArrayList = new ArrayList<>();
        try {
            String jsonDataString = inputStreamToString(getResources().openRawResource(raw));
            JSONArray jsonArray = new JSONArray(jsonDataString);
            for (int a = 0; a < jsonArray.length(); a++) {
                JSONObject jsonObjectList = jsonArray.getJSONObject(a);
                // Lump-sum rows also keep their amount under the key "SIP Amount".
                String totalsip= jsonObjectList.getString("SIP Amount");
                String rate8=jsonObjectList.getString("8%");
                String  rate12=jsonObjectList.getString("12%");
                String rate15=jsonObjectList.getString("15%");
                String rate20=jsonObjectList.getString("20%");
                sipModuleArrayList.add(new SipCalculation(totalsip,rate8,rate12,rate15,rate20,clicktab));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Parses the same way as getdatalumsum, except that each row also reads "Total Investment" and
     * uses the seven-argument constructor.
     */
    private void getdatasip(int raw) {
        sipModuleArrayList = new ArrayList<>();
        try {
            String jsonDataString = inputStreamToString(getResources().openRawResource(raw));
            JSONArray jsonArray = new JSONArray(jsonDataString);
            for (int a = 0; a < jsonArray.length(); a++) {
                JSONObject jsonObjectList = jsonArray.getJSONObject(a);
                String totalsip= jsonObjectList.getString("SIP Amount");
                String total=jsonObjectList.getString("Total Investment");
                String rate8=jsonObjectList.getString("8%");
                String  rate12=jsonObjectList.getString("12%");
                String rate15=jsonObjectList.getString("15%");
                String rate20=jsonObjectList.getString("20%");
                sipModuleArrayList.add(new SipCalculation(totalsip,total,rate8,rate12,rate15,rate20,clicktab));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Without extras, click and clicktab stay null and the toolbar title is left unset.
     */
    private void getintentData() {
        Bundle hub=getIntent().getExtras();
        if(hub!=null) {
            click=hub.getString("click");
            clicktab=hub.getString("clicktab");
            mToolbarTitle = (TextView) findViewById(R.id.tv_title);
            mToolbarTitle.setText("Plan Details");
        }
    }
    /**
     * Passes mActivity to AdsManager, so onCreate must assign mActivity first. It also binds
     * mFrameLayout and notes, which later steps use.
     */
    private void initListner() {
        mAdsManager=new AdsManager(getApplicationContext(),mActivity);
        mFrameLayout=(findViewById(R.id.ad_view_container_plan));
        notes=(TextView)findViewById(R.id.notes);
        ImageView imageBackArrow = (ImageView) findViewById(R.id.iv_back_arrow);
        // onBackPressed also runs the interstitial logic.
        imageBackArrow.setOnClickListener(v -> {
            onBackPressed();

        });
    }

    /**
     * Shows an interstitial only when AdsManager returns one; a null result shows nothing.
     */
    private void loadInterstitialAdsApp() {
        InterstitialAd interstitialAd=mAdsManager.createInterstitialAds();
        if(interstitialAd!=null){
            interstitialAd.show(ShowPlanDetailActivity.this);
        }
    }

    /**
     * Reads the whole stream into a string and closes it; returns null if reading fails.
     */
    public String inputStreamToString(InputStream exportalStream) {
        // The buffer size comes from available() and is filled by one read; the bytes are decoded
        // with the platform default charset.
        try (InputStream stream = exportalStream) {
            int n = exportalStream.available();
            byte[] b = new byte[n];
            exportalStream.read(b,0,n);
            return new String(b);
        } catch (IOException e) {
            return null;
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The interstitial is requested after the default back handling has run.
        loadInterstitialAdsApp();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_plan_detal);
        // Assigned before initListner and loadNativeAds, which both read it.
        mActivity=ShowPlanDetailActivity.this;
        initListner();
        getintentData();

        setRecyclerView();
        loadNativeAds();
    }

    @Override
    protected void onDestroy() {
        // The held ad gets a() before teardown; the load callback also discards ads that arrive
        // once isDestroyed is true.
        if (mNativeAds != null) {
            mNativeAds.a();
        }
        super.onDestroy();
    }
}
