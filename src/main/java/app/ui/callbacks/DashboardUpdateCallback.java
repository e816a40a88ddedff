/*
 * Receives an asynchronous result through a() and, when that result's field a equals 2, shows a
 * non-cancelable update dialog over the dashboard. Its two buttons hand control to
 * UpdateClickListener or NoThanksClickListener, each built around the same activity.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.cd.GrowMoreIntradayTipsTest.acitivity.DashboardActivity;
import com.cd.GrowMoreIntradayTipsTest.acitivity.NoThanksClickListener;
import com.cd.GrowMoreIntradayTipsTest.acitivity.UpdateClickListener;

import java.util.Objects;

public final class DashboardUpdateCallback implements b.e.b.d.a.i.c {
    public final DashboardActivity activity;

    public DashboardUpdateCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        DashboardActivity dashboardActivity = this.activity;
        b.e.b.d.a.a.a result = (b.e.b.d.a.a.a) obj;
        // Fails fast with NullPointerException when the callback was built without an activity,
        // before any dialog work starts.
        Objects.requireNonNull(dashboardActivity);
        int updateAvailability = result.a;

        // Any other value of the field returns without showing anything.
        if(updateAvailability==2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(dashboardActivity,R.style.Theme_AppCompat_Dialog_Alert));

            builder.setTitle("Update Grow more");
            // The dialog cannot be dismissed by back or by an outside tap, so the user must choose
            // one of the two buttons.
            builder.setCancelable(false);
            builder.setIcon(R.drawable.icons_google_play);
            builder.setMessage("Grow more recommends that you update to the latest version for a seamless & enhanced performance of the app.");
        builder.setPositiveButton("Update", new UpdateClickListener(dashboardActivity));
        builder.setNegativeButton("No Thanks", new NoThanksClickListener(dashboardActivity));
        builder.show();
        }
    }
}
