/*
 * Robolectric tests for the dashboard's Service screen. It must list exactly one row, and its
 * open-account button must start a VIEW Intent for the account link. Re-creating its view from the
 * back stack must not add a second row.
 */
package app.fragments;

import static com.cd.GrowMoreIntradayTipsTest.AppDriver.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.cd.GrowMoreIntradayTipsTest.acitivity.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceFragmentTest {

    @Before
    public void setUp() {
        reset();
    }

    @Test
    public void openNowSendsTheAccountLink() {
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        chip(dashboard, "Service");
        RecyclerView rows = dashboard.findViewById(R.id.rv_service_data);
        // Exactly one entry; the second test checks that the count stays at one after the view is
        // rebuilt.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Open Free_Demat Account with us",
                ((TextView) dashboard.findViewById(R.id.tv_open_account)).getText().toString());

        click(dashboard, R.id.btn_open_now);
        Intent open = next(dashboard);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://5paisa.page.link/nZHDWecHrppxZr698", open.getDataString());
    }

    @Test
    public void aViewRecreatedFromTheBackStackShowsOneEntry() {
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        chip(dashboard, "Service");
        chip(dashboard, "Settings");
        // Popping Settings rebuilds the Service view from the back stack; the pop is queued, so
        // idle lets it finish before the list is read.
        dashboard.getSupportFragmentManager().popBackStack();
        idle(0);
        RecyclerView rows = dashboard.findViewById(R.id.rv_service_data);
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
