/*
 * Drives the dashboard under Robolectric, reaching it either by tapping Skip on the login screen
 * or by starting it directly. Each test then acts on chips, back presses or a review result. It
 * checks the title, the fragment back stack, the activity started next, dialogs, toasts and the
 * counter kept in CounterPrefs. setUp calls reset before every test, so no test depends on what an
 * earlier one stored.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import static com.cd.GrowMoreIntradayTipsTest.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.tips.support.AdsManager;
import app.tips.support.CounterPrefs;

import b.e.b.d.a.i.r;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.play.core.review.ReviewInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Before
    public void setUp() {
        reset();
    }

    /** The dashboard that Skip on the login screen opens. */
    private static DashboardActivity skipToDashboard() throws Exception {
        // An empty intent is enough for the login screen.
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.tv_skip);
        // Starts whatever activity the Skip tap asked for; the cast throws ClassCastException if
        // Skip opens a screen other than the dashboard.
        return (DashboardActivity) start(next(login));
    }

    private static int counter() {
        // Reads through the application context, so it sees the value the activity stored.
        return CounterPrefs.GetCounter(RuntimeEnvironment.getApplication());
    }

    private static String title(DashboardActivity dashboard) {
        return ((TextView) dashboard.findViewById(R.id.tv_title_main)).getText().toString();
    }

    @Test
    public void chipsShowTheirScreensAndEverySecondOneShowsAnInterstitial() throws Exception {
        // Worked trace of the counter: 1 on arrival, 2 after Service, 1 after Settings, 2 after
        // Markets and 1 after Dashboard, so it alternates with each gate passed.
        DashboardActivity dashboard = skipToDashboard();
        assertNotNull(dashboard.findViewById(R.id.ll_intra_day));
        assertEquals(1, counter());

        chip(dashboard, "Service");
        assertEquals("Services", title(dashboard));
        assertEquals(2, counter());
        chip(dashboard, "Settings");
        assertEquals("Settings", title(dashboard));
        assertEquals(1, counter());
        chip(dashboard, "Markets");
        // Markets leaves the title alone and starts MarketDetailActivity instead of swapping a
        // fragment.
        assertEquals(MarketDetailActivity.class.getName(), next(dashboard).getComponent().getClassName());
        assertEquals(2, counter());

        // The settings gate loaded an interstitial; the next gate shows it.
        boolean[] shown = {false};
        // The field is read by name through reflection, so renaming mAdsManager breaks this test
        // only at run time.
        AdsManager ads = ReflectionHelpers.getField(dashboard, "mAdsManager");
        // The callback goes on after the Settings gate has loaded the ad and before the Dashboard
        // chip shows it; the flag sits in a one-element array because the anonymous class can only
        // capture effectively final locals.
        ads.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                shown[0] = true;
            }
        });
        chip(dashboard, "Dashboard");
        assertNotNull(dashboard.findViewById(R.id.ll_intra_day));
        assertEquals(1, counter());
        // Coming back to Dashboard from another tab leaves one entry on the fragment back stack.
        assertEquals(1, dashboard.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(shown[0]);
    }

    @Test
    public void backOnHomeSendsASkippingUserToLoginAndAsksASignedInOne() throws Exception {
        DashboardActivity skipped = skipToDashboard();
        skipped.onBackPressed();
        idle(0);
        // A skipping user on the home tab is sent to LoginActivity rather than asked to confirm.
        assertEquals(LoginActivity.class.getName(), next(skipped).getComponent().getClassName());

        signUp("Ravi Kumar");
        // After signUp the dashboard is started directly, so the back press shows the Logout
        // dialog instead.
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        dashboard.onBackPressed();
        idle(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Logout", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Are you sure you want to close app?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button only closes the dialog: the screen keeps running and next returns
        // null because nothing was started.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(dashboard.isFinishing());
        assertNull(next(dashboard));
    }

    @Test
    public void noReviewServiceSaysSorryAndAFinishedReviewShowsTheConfigTitle() {
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        // Starting the screen directly is enough for the "sorry" toast to appear at once.
        assertEquals("sorry", ShadowToast.getTextOfLatestToast());

        r<ReviewInfo> review = new r<>();
        review.f(new ReviewInfo() {
            @Override
            public PendingIntent a() {
                return null;
            }

            @Override
            public boolean b() {
                return true;
            }
        });
        // Handing over a completed result, then one looper pass, replaces the toast with the title
        // from the config.
        dashboard.onReviewInfoReceived(review);
        idle(0);
        assertEquals("Welcome to Grow More", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnAnotherTabTakesASkippingUserBackHome() throws Exception {
        DashboardActivity dashboard = skipToDashboard();
        chip(dashboard, "Service");
        assertEquals("Services", title(dashboard));
        dashboard.onBackPressed();
        idle(0);
        // Back on a non-home tab pops to home: no back stack entries, the intra-day layout is
        // back, and no activity is started.
        assertEquals(0, dashboard.getSupportFragmentManager().getBackStackEntryCount());
        assertNotNull(dashboard.findViewById(R.id.ll_intra_day));
        assertNull(next(dashboard));
    }
}
