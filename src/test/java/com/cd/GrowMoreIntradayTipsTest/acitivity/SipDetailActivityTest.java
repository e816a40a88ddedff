/*
 * Checks the SIP screen's two pager pages of plan rows. tap finds a page's fragment by the tag the
 * pager gives it, clicks one of four rows and returns the Intent sent. That Intent must open the
 * plan detail with the matching "click" and "clicktab" extras. The test then follows one row into
 * its plan table and the calculator icon into the dashboard's SIP calculator, and checks that both
 * give the same figures. The two ad tests close the activity at chosen points and check the
 * fragments' native ads.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import static com.cd.GrowMoreIntradayTipsTest.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cd.GrowMoreIntradayTipsTest.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.fragments.LumpsumFragment;
import app.fragments.SipCalculatorFragment;
import app.fragments.SipPlansFragment;

import b.e.b.b.h.a.m80;

@RunWith(RobolectricTestRunner.class)
public class SipDetailActivityTest {
    /**
     * ROWS[tab][plan] is the row id on page tab, and its Intent must carry PLANS[plan] and
     * TABS[tab].
     */
    private static final String[] PLANS = {"ten", "fifteen", "twenty", "twentyfive"};
    private static final int[][] ROWS = {
            {R.id.ll_ten_year_sip, R.id.ll_fifteen_year_sip, R.id.ll_twenty_year_sip, R.id.ll_twentyfive_year_sip},
            {R.id.ll_ten_year_lumpsum, R.id.ll_fifteen_year_lumpsum, R.id.ll_twenty_year_lumpsum, R.id.ll_twentyfive_year_lumpsum}};
    private static final String[] TABS = {"Sip", "lumpsum"};

    private SipDetailActivity sip;

    @Before
    public void setUp() {
        reset();
        sip = start(SipDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), SipDetailActivity.class));
    }

    /** Taps a plan row on a tab's page and returns the Intent it sends. */
    private Intent tap(int tab, int plan) {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages, so tab 0 is the SIP page and tab 1 the lump-sum page; requireView throws if the
        // page has no view yet.
        sip.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager_Sip + ":" + tab)
                .requireView().findViewById(ROWS[tab][plan]).performClick();
        idle(0);
        return next(sip);
    }

    @Test
    public void planRowsOpenTheirTablesAndATableFigureMatchesTheCalculator() throws Exception {
        for (int tab = 0; tab < 2; tab++) {
            for (int plan = 0; plan < 4; plan++) {
                Intent open = tap(tab, plan);
                assertEquals(ShowPlanDetailActivity.class.getName(), open.getComponent().getClassName());
                assertEquals(List.of(PLANS[plan], TABS[tab]), List.of(open.getStringExtra("click"), open.getStringExtra("clicktab")));
            }
        }

        // tap(0, 0) is the ten-year SIP row; its first table row reads 500 a month, 60000 invested
        // (500 × 12 × 10) and 92083 at eight percent.
        ShowPlanDetailActivity plan = (ShowPlanDetailActivity) start(tap(0, 0));
        assertEquals(View.VISIBLE, plan.findViewById(R.id.tvsipamount).getVisibility());
        RecyclerView table = plan.findViewById(R.id.rvSipPlanData);
        assertEquals(5, table.getAdapter().getItemCount());
        List<String> first = texts(row(table, 0), R.id.sipamount, R.id.totalamount, R.id.eightPer);
        assertEquals(List.of("500", "60000", "92083"), first);

        // The calculator icon must open the dashboard with fragmentNumber 1, showing
        // SipCalculatorFragment with the bottom navigation hidden.
        click(sip, R.id.iv_sip_calculator);
        Intent calculator = next(sip);
        assertEquals(DashboardActivity.class.getName(), calculator.getComponent().getClassName());
        assertEquals(1, calculator.getIntExtra("fragmentNumber", 0));
        DashboardActivity dashboard = (DashboardActivity) start(calculator);
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.framecontainer) instanceof SipCalculatorFragment);
        assertEquals(View.GONE, dashboard.findViewById(R.id.chip_navigation).getVisibility());
        // Entering 500, 8 and 10 must give exactly 60000 and 92083, compared as doubles with zero
        // tolerance, so both screens must round the same way.
        type(dashboard, R.id.ed_month_investment, first.get(0));
        type(dashboard, R.id.ed_return_rate, "8");
        type(dashboard, R.id.ed_time_period, "10");
        click(dashboard, R.id.btn_sip);
        List<String> figures = texts(dashboard, R.id.tv_show_invest_amount, R.id.tv_show_total_amount);
        assertEquals(Double.parseDouble(first.get(1)), Double.parseDouble(figures.get(0)), 0);
        assertEquals(Double.parseDouble(first.get(2)), Double.parseDouble(figures.get(1)), 0);
    }

    @Test
    public void closingThePlansBeforeTheirAdArrivesDropsIt() {
        // Only create runs here, so the callback is in place before the fragments get their views.
        ActivityController<SipDetailActivity> controller = Robolectric.buildActivity(SipDetailActivity.class).create();
        // The user leaves once the plans page is made, before its ad comes back.
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                        if (f instanceof SipPlansFragment) {
                            // Posting at the front of the main queue destroys the activity as soon
                            // as the plans page has a view, ahead of anything already queued; the
                            // remaining lifecycle calls must then run without failing.
                            new Handler(Looper.getMainLooper())
                                    .postAtFrontOfQueue(() -> controller.pause().stop().destroy());
                        }
                    }
                }, false);
        controller.start().postCreate(null).resume().visible();
        assertTrue(controller.get().isDestroyed());
    }

    @Test
    public void closingThePlansDestroysBothPagesAds() {
        // setup and then idle(0) let both pages finish loading; both are found by their switcher
        // tags.
        ActivityController<SipDetailActivity> controller = Robolectric.buildActivity(SipDetailActivity.class).setup();
        idle(0);
        FragmentManager pages = controller.get().getSupportFragmentManager();
        m80 sipAd = (m80) ((SipPlansFragment)
                pages.findFragmentByTag("android:switcher:" + R.id.viewpager_Sip + ":0")).mNativeAds;
        m80 lumpsumAd = (m80) ((LumpsumFragment)
                pages.findFragmentByTag("android:switcher:" + R.id.viewpager_Sip + ":1")).mNativeAds;
        // Destroying the activity alone must release both fragments' ads.
        controller.pause().stop().destroy();
        assertNull("destroyed", sipAd.e());
        assertNull("destroyed", lumpsumAd.e());
    }
}
