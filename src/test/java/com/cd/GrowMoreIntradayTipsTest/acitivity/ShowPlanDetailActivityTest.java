/*
 * Starts the plan-detail screen with "click" and "clicktab" extras that name a plan length and a
 * tab. It checks the table the screen builds, the interstitial shown by the back arrow and the
 * release of the native ad on destroy. The ad objects are reached through the activity's fields,
 * one of them read by reflection.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import static com.cd.GrowMoreIntradayTipsTest.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.tips.support.AdsManager;
import b.e.b.b.h.a.m80;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowPlanDetailActivityTest {

    @Test
    public void lumpSumTableReadsInvestmentWithoutTheSipColumnsAndShowsItsNotes() {
        // "twentyfive" with "lumpsum" gives the title "Plan Details", a total header of
        // "Investment", and no SIP amount header.
        ShowPlanDetailActivity plan = start(ShowPlanDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShowPlanDetailActivity.class)
                .putExtra("click", "twentyfive").putExtra("clicktab", "lumpsum"));
        assertEquals(List.of("Plan Details", "Investment", plan.getString(R.string.noteslumpsum)), texts(plan, R.id.tv_title, R.id.tv_totalinvestment, R.id.notes));
        assertEquals(View.GONE, plan.findViewById(R.id.tvsipamount).getVisibility());
        RecyclerView table = plan.findViewById(R.id.rvSipPlanData);
        // Five rows; the first reads 10000, then 68485 in the eight-percent column and 953962 in
        // the twenty-percent column, with its total cell hidden.
        assertEquals(5, table.getAdapter().getItemCount());
        View first = row(table, 0);
        assertEquals(List.of("10000", "68485", "953962"), texts(first, R.id.sipamount, R.id.eightPer, R.id.twentyPer));
        assertEquals(View.GONE, first.findViewById(R.id.totalamount).getVisibility());
    }

    /**
     * The ten-year SIP plan both ad tests open.
     */
    private static Intent plan() {
        return new Intent(RuntimeEnvironment.getApplication(), ShowPlanDetailActivity.class)
                .putExtra("click", "ten").putExtra("clicktab", "Sip");
    }

    @Test
    public void backArrowShowsALoadedInterstitialOnce() {
        ShowPlanDetailActivity plan = start(ShowPlanDetailActivity.class, plan());
        AdsManager ads = ReflectionHelpers.getField(plan, "mAdsManager");
        // The interstitial is requested directly and idle(0) lets it load before the callback is
        // set, so an ad is ready when back is tapped.
        ads.createInterstitialAds();
        idle(0);
        // A one-element array lets the anonymous callback count shows; exactly one show is
        // expected along with the screen finishing.
        int[] shown = {0};
        ads.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                shown[0]++;
            }
        });
        click(plan, R.id.iv_back_arrow);
        assertTrue(plan.isFinishing());
        assertEquals(1, shown[0]);
    }

    @Test
    public void leavingThePlanReleasesItsNativeAd() {
        ActivityController<ShowPlanDetailActivity> plan = Robolectric.buildActivity(ShowPlanDetailActivity.class, plan()).setup();
        idle(0);
        // The ad is taken after idle(0) lets it load and before destroy, so the same object can be
        // checked once the screen is gone.
        m80 ad = (m80) plan.get().mNativeAds;
        plan.pause().stop().destroy();
        assertNull("destroyed", ad.e());
    }
}
