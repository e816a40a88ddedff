/*
 * Robolectric test for the dashboard's update prompt. Update info fed straight to
 * DashboardUpdateCallback must show a non-cancelable "Update Grow more" dialog, and its negative
 * button must close that dialog without starting anything.
 */
package app.ui.callbacks;

import static com.cd.GrowMoreIntradayTipsTest.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.cd.GrowMoreIntradayTipsTest.acitivity.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardUpdateCallbackTest {

    @Before
    public void setUp() {
        reset();
    }

    @Test
    public void availableUpdatePromptsAndNoThanksClosesIt() {
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        // Nothing is shown after start, so the dialog checked below comes from the callback alone.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        new DashboardUpdateCallback(dashboard).a(new b.e.b.d.a.a.a(2));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update Grow more", shadowOf(prompt).getTitle().toString());
        assertFalse(shadowOf(prompt).isCancelable());
        assertTrue(prompt.isShowing());
        // Clears the Intents the dashboard started on its own, so the final null check covers only
        // the button tap.
        shadowOf(dashboard).clearNextStartedActivities();
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(prompt.isShowing());
        assertNull(next(dashboard));
    }
}
