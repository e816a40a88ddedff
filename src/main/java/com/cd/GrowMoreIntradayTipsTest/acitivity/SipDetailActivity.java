/*
 * Shows a two-tab screen whose ViewPager pages come from SipDetailPagerAdapter, with a listener in
 * each direction keeping the tabs and the pager in step. onCreate sets up the Mobile Ads SDK and
 * its request configuration, then initView looks up the views and builds the AdsManager, and then
 * initListner wires the pager and tabs. initListner depends on the tabLayout and viewpager fields
 * that initView fills. Leaving by back press or by the back arrow asks AdsManager for an
 * interstitial and shows it if one is returned. The calculator icon opens the dashboard with an
 * integer extra.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.adapter.SipDetailPagerAdapter;
import app.tips.support.AdsManager;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;

/**
 * Handles its own clicks through View.OnClickListener; onClick tells the back arrow and the
 * calculator icon apart by view id.
 */
public class SipDetailActivity extends AppCompatActivity implements View.OnClickListener {


    /*------------------------ View Declaration Start Here ----------------------- */
    private ImageView ivBackArrow;
    public ViewPager viewpager;
    public TabLayout tabLayout;
    public TabItem tabStock;
    public TabItem tabDelivery;
    private ImageView ivSipCalculator;
    public static final int defaultIndex = 0;
    private static final String TAG = "Click";
    private AdsManager mAdsManager;
    /**
     * Set to this in initView and passed to AdsManager as its activity.
     */
    public SipDetailActivity mActivity;
    private InterstitialAd interstitialAd;

    /*------------------------ View Declaration Finish Here -----------------------*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sip_detail);
        // The completion callback is empty, so nothing here waits for initialization to finish
        // before later ad calls.
        MobileAds.initialize(this, initializationStatus -> {
        });
        // The ads SDK treats ad requests from devices whose IDs are in this list as test requests;
        // the setting covers requests made after setRequestConfiguration.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        // initView must run first, because initListner reads tabLayout and viewpager, which stay
        // null until initView sets them.
        initView();
        initListner();
    }

    private void initView() {
        tabLayout=(TabLayout)findViewById(R.id.tab_layout_sip);
        tabStock=(TabItem)findViewById(R.id.sip_tab);
        tabDelivery=(TabItem)findViewById(R.id.lumsum_tab);
        viewpager=(ViewPager)findViewById(R.id.viewpager_Sip);
        ivBackArrow=(ImageView)findViewById(R.id.iv_back_arrow_sip);
        ivSipCalculator=(ImageView) findViewById(R.id.iv_sip_calculator);
        // Both image views send their clicks to this activity's onClick.
        ivBackArrow.setOnClickListener(this);
        ivSipCalculator.setOnClickListener(this);
        mActivity = this;
        // loadInterstitialAdsApp relies on this field, so initView has to run before any back
        // press or click can reach it.
        mAdsManager = new AdsManager(getApplicationContext(), mActivity);
    }

    private void initListner() {
        // Passes the tab count of the inflated layout as the page count argument, so two TabItems
        // in the layout give a count of 2.
        SipDetailPagerAdapter pageAdapter = new  SipDetailPagerAdapter (getSupportFragmentManager(), this, tabLayout.getTabCount());
        viewpager.setAdapter(pageAdapter);
        pageAdapter.notifyDataSetChanged();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab-to-page direction: selecting a tab moves the pager to the page at the same
                // index.
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Page-to-tab direction: a swipe selects the matching tab, which together with the tab
        // listener above keeps both views on the same index.
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    private void loadInterstitialAdsApp() {
        // createInterstitialAds may return null, and in that case nothing is shown.
        final InterstitialAd interstitialAds = this.mAdsManager.createInterstitialAds();

        if (interstitialAds != null) {
            interstitialAds.show(this);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The ad is requested only after the default back handling has run.
        loadInterstitialAdsApp();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_arrow_sip:
                // Opens the dashboard as a new activity instead of finishing this one, slides in
                // from the right, and then tries to show an interstitial.
                this.startActivity(new Intent(this, DashboardActivity.class));
                this.overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
                loadInterstitialAdsApp();
                break;
            case R.id.iv_sip_calculator:
                Intent i = new Intent(SipDetailActivity.this, DashboardActivity.class);
                // The calculator icon opens the dashboard with fragmentNumber set to 1, with no
                // custom transition and no ad.
                i.putExtra("fragmentNumber", 1);
                startActivity(i);
                break;
        }
    }
}
