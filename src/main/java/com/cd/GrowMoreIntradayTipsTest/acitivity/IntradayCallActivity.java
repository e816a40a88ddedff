/*
 * Hosts a tabbed pager of stock lists with a back arrow to the dashboard, and sets up ads and a
 * push-message topic each time it is created. onCreate initializes the mobile ads SDK and
 * registers a test-device list. It then builds the pager adapter from the layout's tab count and
 * links tab taps to pages and page swipes to tabs, so the two always agree. loadAd and
 * showInterstitial share a single interstitial field that holds the ad once it has loaded.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.adapter.IntradayPagerAdapter;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import b.e.b.b.l.Task;
import com.google.firebase.FirebaseApp;
import b.e.d.d0.t;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.viewpager.widget.PagerAdapter;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IntradayCallActivity extends AppCompatActivity {

    /**
     * Index of the first page. Back presses step toward it before they leave the screen.
     */
    public static final int defaultPosition = 0;
    private static final String TAG = "Click";
    private TabLayout tabLayout;
    private TabItem tabStock, tabDelivery;
    private ViewPager viewpager;
    private ImageView back;
    private TextView mToolbarTitle;
    /**
     * Null whenever no ad is ready. The load callback sets it, and it is cleared when the ad
     * closes, fails to show or fails to load.
     */
    private InterstitialAd interstitialAd;

    /**
     * Completion callback for the topic subscription. The call's return value is ignored.
     */
    public static void waitForTask(Task<Void> task) {
        task.o();
    }

    /**
     * Callback for ads SDK initialization. The status is ignored, so an initialization failure is
     * not reported.
     */
    public static void ignoreAdEvent(InitializationStatus initializationStatus) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inttraday_call);

        com.google.android.gms.ads.MobileAds.initialize(this, IntradayCallActivity::ignoreAdEvent);

        // Register the test devices for ads
        List<String> testDevices = new ArrayList<>();
        // Copied into a fresh list before the request configuration is built.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        testDevices.clear();
        if (testDeviceIds != null) {
            testDevices.addAll(testDeviceIds);
        }
        RequestConfiguration requestConfiguration
                = new RequestConfiguration(-1, -1, null, testDevices);
        // Applies to ad requests made after this call, including the ones loadAd makes.
        com.google.android.gms.ads.MobileAds.setRequestConfiguration(requestConfiguration);

        back = findViewById(R.id.iv_back_arrow);
        mToolbarTitle = findViewById(R.id.tv_title);

        // Initialize Tab layout
        tabLayout = findViewById(R.id.tab_layout);
        tabStock = findViewById(R.id.intraday_tab);
        tabDelivery = findViewById(R.id.delivery_tab);

        mToolbarTitle.setText("Stock List");

        // Initialize viewPager
        viewpager = findViewById(R.id.viewpager);

        // Create an Adapter
        final PagerAdapter adapter = new IntradayPagerAdapter(getSupportFragmentManager(), IntradayCallActivity.this, tabLayout.getTabCount());
        viewpager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a new DashboardActivity instead of finishing, leaving this screen on the
                // back stack.
                startActivity(new Intent(IntradayCallActivity.this, DashboardActivity.class));
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            }
        });


        // On Selected Tab change current item of viewpager
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Moves the pager to the page at the tapped tab's index. Unselect and reselect
                // events do nothing.
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        // Its contains check keeps the same listener from being registered twice.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // On change Item bind it to Tab Layout
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Runs on every creation, so the topic subscription is requested again each time the
        // screen is built.
        firebaseMessaging();
    }

    // Firebase Messaging
    private void firebaseMessaging() {

        FirebaseMessaging instance;
        // getInstance is called while the FirebaseMessaging class lock is held.
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance(FirebaseApp.c());
        }
        // Subscribe to the "general" topic
        instance.i.p(new t("general")).b(IntradayCallActivity::waitForTask);
    }

    /**
     * Load Interstitial Ad
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        // Loading is asynchronous. The field is only filled when onAdLoaded runs, so a show right
        // after this call still finds it null.
        InterstitialAd.load(this, getString(R.string.ad_mob_interstitial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Qualified with the outer class because the callback parameter has the same name
                // as the field.
                IntradayCallActivity.this.interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Clearing the field after dismissal means the next showInterstitial call
                        // loads a new ad instead of reusing one that has already been shown.
                        IntradayCallActivity.this.interstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        IntradayCallActivity.this.interstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // No parameter has this name here, so the unqualified name refers to the outer
                // field.
                interstitialAd = null;
            }
        });
    }

    private void showInterstitial() {

        // With no ad loaded, the first call only starts a load. The ad appears on a later call,
        // once onAdLoaded has stored it.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            loadAd();
        }
    }

    @Override
    public void onBackPressed() {
        // if the current
        // Item is not 0 then
        // set current item
        // is set to fragment
        // fragment - 1
        if (viewpager.getCurrentItem() == defaultPosition) {

            super.onBackPressed();
        } else {

            viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);
        }
    }
}
