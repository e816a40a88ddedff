/*
 * Checks the forgot-password screen, which setUp starts fresh after reset for every test. ask
 * types an address, taps the button and idles two seconds so that the outcome is in place before
 * the assertions. The tests cover a known address, a malformed and an unknown one, a double tap,
 * and leaving while the spinner is showing.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import static com.cd.GrowMoreIntradayTipsTest.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.cd.GrowMoreIntradayTipsTest.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {
    private ForgotPasswordActivity forgot;

    @Before
    public void setUp() {
        reset();
        forgot = start(ForgotPasswordActivity.class, new Intent());
    }

    private void ask(String email) {
        type(forgot, R.id.ed_forgot_email, email);
        click(forgot, R.id.btn_forgot_password);
        idle(2000);
    }

    @Test
    public void knownAddressGetsTheResetAndLoginOpens() {
        // signUp returns the address it registered, so the screen is asked about an account that
        // exists.
        String email = signUp("Kiran Das");
        ask(email);
        assertEquals("Check Email", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next(forgot).getComponent().getClassName());
    }

    @Test
    public void malformedOrUnknownAddressIsRefused() {
        // A malformed address is refused on the field itself: an error is set and no toast is
        // shown.
        ask("kiran@");
        assertEquals("Please Enter Valid Email Id", ((EditText) forgot.findViewById(R.id.ed_forgot_email)).getError().toString());
        assertNull(ShadowToast.getLatestToast());

        // A well-formed address with no account gets a toast, and no screen is opened.
        ask("nobody@example.com");
        assertEquals("This is not valid Emaill Id. Please Enter Valid Email Id.", ShadowToast.getTextOfLatestToast());
        assertNull(next(forgot));
    }

    @Test
    public void aDoubleTapLeavesNoSpinnerBehind() {
        type(forgot, R.id.ed_forgot_email, "nobody@example.com");
        // The first tap bypasses the driver's click; each tap opens its own spinner, so two
        // dialogs are expected and both must be closed.
        forgot.findViewById(R.id.btn_forgot_password).performClick();
        click(forgot, R.id.btn_forgot_password);
        idle(2000);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void leavingWhileTheSpinnerShowsClosesIt() {
        // A controller of its own lets the test drive pause, stop and destroy while the request is
        // still pending.
        ActivityController<ForgotPasswordActivity> controller = Robolectric.buildActivity(ForgotPasswordActivity.class).setup();
        type(controller.get(), R.id.ed_forgot_email, "nobody@example.com");
        click(controller.get(), R.id.btn_forgot_password);
        // The spinner is captured before destroy, since destroying the screen must close it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
        // Idling after destroy lets the pending reply run against the dead screen, so a crash
        // there fails the test.
        idle(2000);
    }
}
