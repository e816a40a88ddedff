/*
 * Drives the login screen under Robolectric. Each test starts from an account made by signUp, then
 * types into the email and password fields and clicks. It then checks which screen the started
 * Intent names, the field errors, the toast, the stored skip value and the FirebaseAuth user.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import static com.cd.GrowMoreIntradayTipsTest.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.google.firebase.auth.FirebaseAuth;

import app.tips.support.CounterPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private String email;
    private LoginActivity login;

    @Before
    public void setUp() {
        // The first reset clears what an earlier test left; the second, after signUp, is what lets
        // the failing tests expect no current user while the account still exists.
        reset();
        email = signUp("Ravi Kumar");
        reset();
        login = start(LoginActivity.class, new Intent());
    }

    /**
     * Both fields are typed before the click, empty strings included, so the field-rule test can
     * leave either one blank.
     */
    private void logIn(String address, String password) {
        type(login, R.id.ed_login_email, address);
        type(login, R.id.ed_login_password, password);
        click(login, R.id.btn_login);
    }

    /**
     * Throws if no Intent was started, so tests that expect nothing to open call next directly and
     * assert null.
     */
    private String opened() {
        return next(login).getComponent().getClassName();
    }

    /**
     * Gives null when the field has no error set, otherwise the error text as a String.
     */
    private String error(int id) {
        CharSequence error = ((EditText) login.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void signedUpAccountSignsInToTheDashboard() {
        // Setting "SkipValue" first proves a real sign-in overwrites it with "noSkip" rather than
        // leaving the old value.
        CounterPrefs.setskipVal(login, "SkipValue");
        logIn(email, "secret1");
        assertEquals(DashboardActivity.class.getName(), opened());
        assertEquals("noSkip", CounterPrefs.getskipVal(login));
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void wrongPasswordShowsAToastAndStays() {
        // "secret2" differs from the "secret1" that signs this account in successfully in the test
        // above.
        logIn(email, "secret2");
        assertEquals("Invalid Email or Password", ShadowToast.getTextOfLatestToast());
        assertNull(next(login));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void fieldRulesStopBeforeSigningIn() {
        // The three bad inputs run on one screen, each click stopped by its own rule; idle(0) then
        // runs any posted work before checking that no user and no Intent appeared.
        logIn("", "secret1");
        assertEquals("Email can't empty", error(R.id.ed_login_email));
        logIn("ravi@", "secret1");
        assertEquals("Enter Valid Email", error(R.id.ed_login_email));
        logIn(email, "");
        assertEquals("Enter Password", error(R.id.ed_login_password));
        idle(0);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(next(login));
    }

    @Test
    public void skipAndLinksOpenTheirScreens() {
        // Skip keeps "SkipValue" and opens the dashboard; each later opened() reads the newest
        // Intent, so the two links are checked in turn.
        click(login, R.id.tv_skip);
        assertEquals(DashboardActivity.class.getName(), opened());
        assertEquals("SkipValue", CounterPrefs.getskipVal(login));
        click(login, R.id.tv_signup);
        assertEquals(SignUpActivity.class.getName(), opened());
        click(login, R.id.tv_forgot_password);
        assertEquals(ForgotPasswordActivity.class.getName(), opened());
    }
}
