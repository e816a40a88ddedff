/*
 * Receives an asynchronous result through a() on the login screen and, when the result's field a
 * equals 2, shows a non-cancelable update dialog. Its buttons pass the login activity to
 * UpdateClickListener or NoThanksClickListener, matching the dashboard variant.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.cd.GrowMoreIntradayTipsTest.acitivity.LoginActivity;
import com.cd.GrowMoreIntradayTipsTest.acitivity.NoThanksClickListener;
import com.cd.GrowMoreIntradayTipsTest.acitivity.UpdateClickListener;

import java.util.Objects;

public final class LoginUpdateCallback implements b.e.b.d.a.i.c {
    public final LoginActivity activity;

    public LoginUpdateCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void a(Object obj) {
        LoginActivity loginActivity = this.activity;
        b.e.b.d.a.a.a result = (b.e.b.d.a.a.a) obj;
        // A callback built with a null activity throws NullPointerException here, before the
        // result is inspected.
        Objects.requireNonNull(loginActivity);
        int updateAvailability = result.a;

        // Only this value shows the dialog; every other value makes the callback return silently.
        if(updateAvailability==2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(loginActivity,R.style.Theme_AppCompat_Dialog_Alert));

            builder.setTitle("Update Grow more");
            builder.setCancelable(false);
            builder.setIcon(R.drawable.icons_google_play);
            builder.setMessage("Grow more recommends that you update to the latest version for a seamless & enhanced performance of the app.");
            builder.setPositiveButton("Update",new UpdateClickListener(loginActivity));
            builder.setNegativeButton("No Thanks",new NoThanksClickListener(loginActivity));
            builder.show();
        }
    }
}
