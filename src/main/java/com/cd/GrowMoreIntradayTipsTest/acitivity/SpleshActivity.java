/*
 * Splash screen that waits two seconds and then routes the user. A signed-in Firebase user goes to
 * the dashboard. A signed-out user goes to login if Wi-Fi or mobile data is connected; otherwise a
 * toast asks for a connection and the screen stays. The delayed check runs through one Runnable
 * field so that onDestroy can cancel it, and each successful route finishes the splash.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.google.firebase.auth.FirebaseAuth;

public class SpleshActivity extends AppCompatActivity {

    private FirebaseAuth mFirebaseAuth;
    private Handler mHandler;
    /**
     * Kept as a field so that onDestroy can remove the same instance that was posted.
     */
    private final Runnable mCheckRunnable = () -> checkConnectionAndLogin();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splesh);

        mFirebaseAuth = FirebaseAuth.getInstance();
        mHandler = new Handler();
        // Posted once with a 2000 ms delay; nothing reposts it, so the no-network case stays on
        // this screen.
        mHandler.postDelayed(mCheckRunnable, 2000);

    }

    @Override
    protected void onDestroy() {
        // Removing the pending callback keeps a check from starting another activity after this
        // one is gone, for example when the user leaves within the two seconds.
        mHandler.removeCallbacks(mCheckRunnable);
        super.onDestroy();
    }

    private void checkConnectionAndLogin() {
        // A signed-in user gets only the dashboard; the network check opens the login screen for
        // a signed-out one.
        if (mFirebaseAuth.getCurrentUser() != null) {
            cheakLogin();
        } else {
            checkConnection();
        }
    }

    private void cheakLogin() {
        // Checked again here, so a call with no signed-in user does nothing.
        if (mFirebaseAuth.getCurrentUser() != null) {
            Intent i = new Intent(SpleshActivity.this, DashboardActivity.class);
            startActivity(i);
            // Finishing takes the splash off the back stack, so pressing back on the dashboard
            // does not return here.
            finish();


        }
    }

    public void checkConnection() {

        ConnectivityManager connManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Wi-Fi and mobile are queried separately, and either result may be null on a device
        // without that network type.
        NetworkInfo nInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (nInfo != null && nInfo.isConnected()) {
            //wifi is connected.
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));

            finish();
        } else if (networkInfo != null && networkInfo.isConnected()) {
            //mobile data is connected.
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));

            finish();

        } else {
            // No route is taken and no retry is scheduled.
            Toast.makeText(getApplicationContext(), "Please Connect Internet", Toast.LENGTH_LONG).show();
        }

    }
}
