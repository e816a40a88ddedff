/*
 * Robolectric tests for the login screen's update prompt. The positive button must open the store
 * app through a market: link, and when no app can take that link it must fall back to the store's
 * web page. update() drives the prompt and returns whatever Intent the tap started.
 */
package app.ui.callbacks;

import static com.cd.GrowMoreIntradayTipsTest.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.cd.GrowMoreIntradayTipsTest.acitivity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginUpdateCallbackTest {
    /**
     * The web store page that the fallback test registers a handler for and expects to see opened.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.cd.GrowMoreIntradayTipsTest";
    private LoginActivity login;

    @Before
    public void setUp() {
        reset();
        login = start(LoginActivity.class, new Intent());
    }

    /** Answers the login screen's update check with an available update and taps Update. */
    private Intent update() {
        new LoginUpdateCallback(login).a(new b.e.b.d.a.a.a(2));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update Grow more", shadowOf(prompt).getTitle().toString());
        // The prompt can't be dismissed with Back or an outside tap.
        assertFalse(shadowOf(prompt).isCancelable());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        return next(login);
    }

    @Test
    public void availableUpdatePromptsAndUpdateOpensTheStoreApp() {
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Intent store = update();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // With Robolectric's activity checks left off, startActivity records the market: Intent
        // even though nothing handles it.
        assertEquals(Uri.parse("market://details?id=com.cd.GrowMoreIntradayTipsTest"), store.getData());
    }

    @Test
    public void withNoStoreAppUpdateOpensTheStorePage() {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "a.browser";
        browser.activityInfo.name = "a.browser.Main";
        // Only the https store page gets a handler, a browser entry added to the package manager.
        shadowOf(login.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);
        // With checks on, starting an Intent that no activity resolves throws
        // ActivityNotFoundException, so the market: link fails and the callback's fallback Intent
        // is the one recorded.
        shadowOf(login.getApplication()).checkActivities(true);
        assertEquals(Uri.parse(STORE), update().getData());
    }
}
