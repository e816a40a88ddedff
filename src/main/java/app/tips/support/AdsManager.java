/*
 * Wraps the Google Mobile Ads SDK for one activity. The constructor starts SDK initialization,
 * createBannerAds sends a request into a given AdView, and createInterstitialAds requests an
 * interstitial and stores the result in the public mInterstitialAd field. The activity is kept so
 * that the interstitial unit id can be read from string resources.
 */
package app.tips.support;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.cd.GrowMoreIntradayTipsTest.R;

public class AdsManager {
    private Context mContext;
    public InterstitialAd mInterstitialAd;

    /**
     * Stores both arguments before anything else, because createInterstitialAds later reads
     * mContext and mActivity; the initialization listener is empty, so nothing here waits for
     * initialization to finish.
     */
    public AdsManager(Context context, final Activity activity) {

        mActivity = activity;
        mContext = context;
        MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

    }

    /**
     * Sends a default request with no extras; the listener only calls through to the base class,
     * so load outcomes are not acted on here.
     */
    public void createBannerAds(AdView mAdView) {

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest request = adRequestBuilder.build();
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded();
            }
        });
        mAdView.loadAd(request);
    }

    public InterstitialAd createInterstitialAds() {

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        InterstitialAdLoadCallback interstitialAdLoadCallback  =
                new InterstitialAdLoadCallback () {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field on failure means a failed reload also discards any ad
                        // kept from an earlier successful load.
                        mInterstitialAd = null;
                    }
                };

        AdRequest request = adRequestBuilder.build();

        InterstitialAd.load(mContext, mActivity.getString(R.string.ad_mob_interstitial_id), request, interstitialAdLoadCallback);
        // InterstitialAd.load reports its result through the callback later, so this returns
        // whatever the field held at call time: an ad from an earlier load, or null.
        return  mInterstitialAd;
    }

    public Activity mActivity;
}
