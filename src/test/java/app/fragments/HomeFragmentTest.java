/*
 * Robolectric tests for the dashboard's home screen. Each tile's tap must start its activity, the
 * ll_bse tile (a coming-soon tile) must start nothing, the native ad box must show the test ad's
 * headline, and switching to the Service chip must destroy the home ad. Each test clears sign-in
 * and the database through AppDriver.reset before starting the dashboard.
 */
package app.fragments;

import static com.cd.GrowMoreIntradayTipsTest.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.cd.GrowMoreIntradayTipsTest.acitivity.DashboardActivity;
import com.cd.GrowMoreIntradayTipsTest.acitivity.GlobalDetailActivity;
import com.cd.GrowMoreIntradayTipsTest.acitivity.IntradayCallActivity;
import com.cd.GrowMoreIntradayTipsTest.acitivity.SipDetailActivity;
import com.cd.GrowMoreIntradayTipsTest.acitivity.VideoTutorialActivity;

import b.e.b.b.h.a.m80;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() {
        reset();
    }

    @Test
    public void tilesOpenTheirScreensComingSoonNothingAndTheAdBoxShowsTheTestAd() {
        DashboardActivity home = start(DashboardActivity.class, new Intent());
        int[] tiles = {R.id.ll_intra_day, R.id.ll_video_tutorial, R.id.ll_global_indicas, R.id.ll_sip};
        Class<?>[] screens = {IntradayCallActivity.class, VideoTutorialActivity.class, GlobalDetailActivity.class,
                SipDetailActivity.class};
        // Every second tap passes the interstitial's gate and still opens its screen.
        for (int i = 0; i < tiles.length; i++) {
            click(home, tiles[i]);
            // next() takes the started Intent off the recorded list, so each check sees only the
            // tap just made.
            assertEquals(screens[i].getName(), next(home).getComponent().getClassName());
        }
        click(home, R.id.ll_bse);
        // Null here means the tap started no activity at all.
        assertNull(next(home));

        TextView headline = home.findViewById(R.id.ad_view_container_dashboard).findViewById(R.id.ad_headline);
        assertEquals("Test Ad", headline.getText().toString());
    }

    @Test
    public void leavingTheDashboardDestroysItsAd() {
        DashboardActivity home = start(DashboardActivity.class, new Intent());
        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.framecontainer);
        // The fragment's ad is captured first, because once HomeFragment is replaced it can no
        // longer be found through the fragment manager.
        m80 ad = (m80) fragment.mNativeAds;
        chip(home, "Service");
        assertNull("destroyed", ad.e());
    }
}
