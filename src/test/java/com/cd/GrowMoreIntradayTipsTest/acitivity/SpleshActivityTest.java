/*
 * Checks where the splash screen goes under Robolectric's fake clock. With Wi-Fi or mobile data it
 * opens login after a two-second delay, or the dashboard when an account is signed in. Without
 * either it shows only a toast, and pressing back during the delay opens nothing. connect sets the
 * shadow ConnectivityManager's network info, and reset in setUp clears state between tests.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import static com.cd.GrowMoreIntradayTipsTest.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpleshActivityTest {

    @Before
    public void setUp() {
        reset();
    }

    /** Leaves only the given network type connected; -1 leaves none. */
    private static void connect(int type) {
        // Each of the two types gets a connected NetworkInfo if it equals type and null otherwise,
        // so -1 clears both.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int each : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(connectivity).setNetworkInfo(each, each != type ? null : ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, each, 0, true, NetworkInfo.State.CONNECTED));
        }
    }

    private static String opened(SpleshActivity splash) {
        return next(splash).getComponent().getClassName();
    }

    @Test
    public void connectedSplashOpensLoginAfterItsDelay() {
        connect(ConnectivityManager.TYPE_WIFI);
        SpleshActivity splash = start(SpleshActivity.class, new Intent());
        // Nothing opens at 1900 ms, and login must open by 2000, which pins the delay between
        // those two points.
        idle(1900);
        assertNull(next(splash));

        idle(100);
        assertEquals(LoginActivity.class.getName(), opened(splash));
    }

    @Test
    public void signedInUserGetsTheDashboard() {
        // signUp leaves the new account signed in here, since no reset follows it, so the splash
        // picks the dashboard.
        signUp("Asha Rao");
        connect(ConnectivityManager.TYPE_WIFI);
        SpleshActivity splash = start(SpleshActivity.class, new Intent());
        idle(2000);
        assertEquals(DashboardActivity.class.getName(), opened(splash));
    }

    @Test
    public void withoutWifiOrMobileDataOnlyAToastShows() {
        connect(-1);
        SpleshActivity splash = start(SpleshActivity.class, new Intent());
        idle(2000);
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        assertNull(next(splash));
        // With no network the splash neither opens anything nor finishes; a second start with only
        // mobile data must open login, so either network type counts.
        assertFalse(splash.isFinishing());

        connect(ConnectivityManager.TYPE_MOBILE);
        splash = start(SpleshActivity.class, new Intent());
        idle(2000);
        assertEquals(LoginActivity.class.getName(), opened(splash));
    }

    @Test
    public void signedInUserGetsOnlyTheDashboard() {
        signUp("Asha Rao");
        connect(ConnectivityManager.TYPE_WIFI);
        SpleshActivity splash = start(SpleshActivity.class, new Intent());
        idle(2000);
        assertEquals(DashboardActivity.class.getName(), opened(splash));
        // A second next must come back null, so the splash must not also open login.
        assertNull(next(splash));
    }

    @Test
    public void backDuringTheDelayOpensNothing() {
        connect(ConnectivityManager.TYPE_WIFI);
        ActivityController<SpleshActivity> controller = Robolectric.buildActivity(SpleshActivity.class).setup();
        // Back and destroy come before the delay ends, and after 2000 ms the delayed navigation
        // must not fire.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        idle(2000);
        assertNull(next(controller.get()));
    }
}
