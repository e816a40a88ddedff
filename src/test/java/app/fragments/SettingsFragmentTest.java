/*
 * Robolectric tests for the dashboard's Settings screen, reached through its chip bar. Row actions
 * are checked through tapPastAd, which returns the Intent each row started: chooser-wrapped mail
 * and share Intents, a store VIEW link, the terms screen, and a logout that asks first. A skipped
 * login turns the logout row into a direct link to LoginActivity. Other tests check that the ad is
 * destroyed when the screen is left and that the back stack survives when the dashboard is
 * re-created.
 */
package app.fragments;

import static com.cd.GrowMoreIntradayTipsTest.AppDriver.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.tips.support.CounterPrefs;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.cd.GrowMoreIntradayTipsTest.acitivity.DashboardActivity;
import com.cd.GrowMoreIntradayTipsTest.acitivity.LoginActivity;
import com.cd.GrowMoreIntradayTipsTest.acitivity.TermAndConditionActivity;
import com.google.firebase.auth.FirebaseAuth;

import b.e.b.b.h.a.m80;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Before
    public void setUp() {
        reset();
    }

    /** Opens Settings from the dashboard's chip bar; that step puts the ad counter at its gate. */
    private static DashboardActivity settings() {
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        chip(dashboard, "Settings");
        return dashboard;
    }

    private static String text(DashboardActivity dashboard, int id) {
        return ((TextView) dashboard.findViewById(id)).getText().toString();
    }

    /**
     * Taps a row twice: at the gate the first tap goes to the interstitial and starts nothing,
     * the second does the row's action. Returns the Intent it started, or null.
     */
    private static Intent tapPastAd(DashboardActivity dashboard, int row) {
        click(dashboard, row);
        assertNull(next(dashboard));
        click(dashboard, row);
        return next(dashboard);
    }

    private static void assertClearedLogin(Intent intent) {
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // assertEquals on the whole flag set means no other flag may be added; NEW_TASK together
        // with CLEAR_TASK removes the dashboard from the task, so Back from login can't return to
        // it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }

    @Test
    public void showsTheUserAndEachRowSendsItsIntent() {
        // signUp leaves this account signed in with its UserList record, which supplies the name
        // and email checked below.
        String email = signUp("Asha Rao");
        DashboardActivity dashboard = settings();
        assertEquals("Asha Rao", text(dashboard, R.id.tv_username_login));
        assertEquals(email, text(dashboard, R.id.tv_email));

        // The started Intent is a chooser-style wrapper; the mail Intent itself sits in its
        // EXTRA_INTENT extra.
        Intent mail = tapPastAd(dashboard, R.id.ll_contactus).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"contact@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // Feedback is started directly, with no wrapper, so its action and data are read from the
        // returned Intent.
        Intent feedback = tapPastAd(dashboard, R.id.ll_feedback);
        assertEquals(Intent.ACTION_VIEW, feedback.getAction());
        assertEquals("market://details?id=com.cd.GrowMoreIntradayTipsTest", feedback.getDataString());

        Intent share = tapPastAd(dashboard, R.id.ll_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // Only containment is checked, so the share text may carry more than the store link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.cd.GrowMoreIntradayTipsTest"));

        // Each tapPastAd call expects its first tap to start nothing, so every earlier row's
        // action must leave the counter back at the gate.
        assertEquals(TermAndConditionActivity.class.getName(),
                tapPastAd(dashboard, R.id.ll_term_condition).getComponent().getClassName());
    }

    @Test
    public void logoutAsksThenSignsOutToALoginOnACleanTask() {
        signUp("Ravi Kumar");
        DashboardActivity dashboard = settings();
        // Null because logout shows a confirmation dialog instead of starting an activity.
        assertNull(tapPastAd(dashboard, R.id.ll_logout));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to logout?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the sign-out and the start of the login screen run before they are checked.
        idle(0);
        assertNull(FirebaseAuth.getInstance().f);
        assertClearedLogin(next(dashboard));
    }

    @Test
    public void inSkipModeTheRowReadsLoginAndOpensIt() {
        // The skip value is stored before the dashboard starts, as LoginActivity's Skip does, and
        // after reset no one is signed in.
        CounterPrefs.setskipVal(RuntimeEnvironment.getApplication(), "SkipValue");
        DashboardActivity dashboard = settings();
        assertEquals("Login", text(dashboard, R.id.tv_logout));
        assertEquals(View.GONE, dashboard.findViewById(R.id.ll_login).getVisibility());
        // In this mode the row's own tap starts login on a cleared task, with no dialog to confirm
        // first.
        assertClearedLogin(tapPastAd(dashboard, R.id.ll_logout));
    }

    @Test
    public void leavingSettingsDestroysItsAd() {
        DashboardActivity dashboard = settings();
        SettingsFragment fragment = (SettingsFragment) dashboard.getSupportFragmentManager()
                .findFragmentById(R.id.framecontainer);
        // The ad is captured while the fragment is still present, since the chip tap replaces it.
        m80 ad = (m80) fragment.mNativeAds;
        chip(dashboard, "Service");
        assertNull("destroyed", ad.e());
    }

    @Test
    public void theDashboardIsRecreatedWithSettingsAdded() {
        // setup() runs the full create-start-resume sequence, and the controller is kept so that
        // the same activity can be re-created.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class, new Intent()).setup();
        idle(0);
        chip(controller.get(), "Settings");
        // recreate() destroys and rebuilds the activity with its saved state, as a configuration
        // change does; the fragment manager restores its back stack from that state.
        controller.recreate();
        idle(0);
        // The re-created Settings stays under the Home the dashboard shows again.
        assertEquals(1, controller.get().getSupportFragmentManager().getBackStackEntryCount());
    }
}
