/*
 * Exercises the sign-up form. fill types a valid entry into all five fields, and tests then
 * override one field to reach each validation message. Results are checked through toasts, the
 * next Intent, the FirebaseAuth user and the record under "UserList", which read fetches. setUp
 * resets before each test, so tests that expect no user or no record start from nothing.
 * idle(2000) after the click lets account creation and the database write finish before the
 * checks.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import static com.cd.GrowMoreIntradayTipsTest.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @Before
    public void setUp() {
        reset();
    }

    /** The value stored at a database location, as a listener of the app hears it. */
    private static Object read(DatabaseReference ref) {
        // The listener fills an AtomicReference from its callback and idle(0) runs that callback
        // before returning; if nothing is stored or the read is cancelled, null is returned.
        AtomicReference<Object> value = new AtomicReference<>();
        ref.a(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value.set(snapshot.getValue(Object.class));
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle(0);
        return value.get();
    }

    /** Fills a valid form for an address; the fields are name, mobile, email, password, confirm. */
    private static void fill(SignUpActivity signUp, String email) {
        // On this form the email field's id is ed_forgot_email; ids and texts pair by index, so
        // both arrays must keep the same order.
        int[] ids = {R.id.ed_signup_full_name, R.id.ed_signup_mobile_number, R.id.ed_forgot_email,
                R.id.ed_signup_pass, R.id.ed_signup_confirm_pass};
        String[] texts = {"Meera Shah", "9876543210", email, "secret1", "secret1"};
        for (int i = 0; i < ids.length; i++) {
            type(signUp, ids[i], texts[i]);
        }
    }

    @Test
    public void validFormMakesTheAccountAndItsRecordThenOpensLogin() {
        String email = "meera.shah@example.com";
        SignUpActivity signUp = start(SignUpActivity.class, new Intent());
        fill(signUp, email);
        click(signUp, R.id.btn_signup);
        idle(2000);
        assertEquals("Signup Successfully. Please Login", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next(signUp).getComponent().getClassName());
        // The record is keyed by the new user's uid, and the typed "9876543210" is stored with the
        // prefix as "+919876543210".
        String uid = FirebaseAuth.getInstance().getCurrentUser().e0();
        assertEquals(Map.of("userName", "Meera Shah", "mobileNumber", "+919876543210", "email", email,
                "loginType", "Email Login", "uid", uid), read(db("UserList").c(uid)));
    }

    @Test
    public void eachFieldRuleStopsWithItsMessageAndMakesNoAccount() {
        // Each rule is a field id, the text typed over a fresh valid fill, and the error expected
        // on that field, so only one field is wrong per click; "987654321" has nine digits.
        Object[][] rules = {
                {R.id.ed_signup_full_name, "", "Enter Full Name"},
                {R.id.ed_signup_mobile_number, "", "Enter Mobile Number"},
                {R.id.ed_forgot_email, "", "Email can't empty"},
                {R.id.ed_forgot_email, "meera@", "Enter Valid Email"},
                {R.id.ed_signup_pass, "", "Enter Password"},
                {R.id.ed_signup_pass, "12345", "Enter minimum 6 character Password"},
                {R.id.ed_signup_confirm_pass, "", "Enter Confirm PassWord"},
                {R.id.ed_signup_confirm_pass, "secret2", "PassWord Not Match"},
                {R.id.ed_signup_mobile_number, "987654321", "Enter 10 digit Phone Number"},
        };
        SignUpActivity signUp = start(SignUpActivity.class, new Intent());
        for (Object[] rule : rules) {
            fill(signUp, "meera.rules@example.com");
            type(signUp, (int) rule[0], (String) rule[1]);
            click(signUp, R.id.btn_signup);
            assertEquals(rule[2], ((EditText) signUp.findViewById((int) rule[0])).getError().toString());
        }
        // After every rule nothing was made: no user, no toast, no Intent and no UserList node at
        // all.
        idle(2000);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(ShadowToast.getLatestToast());
        assertNull(next(signUp));
        assertNull(read(db("UserList")));
    }

    @Test
    public void addressTakenInOtherLetterCaseIsRefused() {
        // signUp makes an account and returns its address; after reset, the upper-cased copy of
        // that address must be refused.
        String email = signUp("Meera Shah");
        reset();
        SignUpActivity signUp = start(SignUpActivity.class, new Intent());
        fill(signUp, email.toUpperCase());
        click(signUp, R.id.btn_signup);
        idle(2000);
        assertEquals("Email Id Already Exists", ShadowToast.getTextOfLatestToast());
        assertNull(next(signUp));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void theSpinnerShowsWhileTheAccountIsMade() {
        SignUpActivity signUp = start(SignUpActivity.class, new Intent());
        fill(signUp, "meera.waits@example.com");
        // Calling performClick without idling keeps account creation pending, so the spinner is
        // caught showing while no user exists yet.
        signUp.findViewById(R.id.btn_signup).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void leavingBeforeTheRecordIsWrittenClosesTheSpinnerAndKeepsTheRecord() {
        ActivityController<SignUpActivity> controller = Robolectric.buildActivity(SignUpActivity.class).setup();
        fill(controller.get(), "meera.leaves@example.com");
        click(controller.get(), R.id.btn_signup);
        // The dialog is taken before destroy; destroy must dismiss it, yet after idle(2000) the
        // record for the new uid must still be written.
        Dialog dialog = ShadowDialog.getLatestDialog();
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
        idle(2000);
        assertNotNull(read(db("UserList").c(FirebaseAuth.getInstance().getCurrentUser().e0())));
    }
}
