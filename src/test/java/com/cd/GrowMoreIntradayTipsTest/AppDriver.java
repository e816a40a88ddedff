package com.cd.GrowMoreIntradayTipsTest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cd.GrowMoreIntradayTipsTest.acitivity.SignUpActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import b.e.b.b.h.a.m80;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The tests' shared set-up: drives the app's screens as a user does. Auth and the database are
 * in-memory stand-ins that keep their state for the whole JVM, so each test starts with reset().
 */
public final class AppDriver {
    private static int accounts;

    private AppDriver() {
    }

    /** Signs out and starts an empty database. */
    public static void reset() {
        FirebaseAuth.getInstance().d();
        FirebaseDatabase.getInstance().c = null;
    }

    /** The database location the app reads and writes. */
    public static DatabaseReference db(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    /** Starts a screen with the Intent the app sends and lets the main looper run. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    /** Starts the screen an Intent names, as the system would. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Runs the main looper, with the clock moved on by millis. */
    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** The next Intent the activity started, or null. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    /** The row at a position of a list, laid out on a tall screen so that it is bound. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of the TextViews with these ids under a view. */
    public static List<String> texts(View view, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(((TextView) view.findViewById(id)).getText().toString());
        }
        return texts;
    }

    public static List<String> texts(Activity activity, int... ids) {
        return texts(activity.getWindow().getDecorView(), ids);
    }

    /** Taps the row at a position of a list. */
    public static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
        idle(0);
    }

    /** Taps the dashboard's chip with this title. */
    public static void chip(Activity dashboard, String title) {
        ViewGroup bar = dashboard.findViewById(R.id.chip_navigation);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (((TextView) bar.getChildAt(i)).getText().toString().equals(title)) {
                bar.getChildAt(i).performClick();
            }
        }
        idle(0);
    }

    /**
     * Makes an account through the sign-up screen, which leaves it signed in with its UserList
     * record; returns its email. The password is "secret1", the mobile number 9876543210. The
     * login screen that sign-up opens is taken off the started list, so next() doesn't see it.
     */
    public static String signUp(String fullName) {
        String email = "user" + (++accounts) + "@example.com";
        SignUpActivity signUp = start(SignUpActivity.class, new Intent());
        type(signUp, R.id.ed_signup_full_name, fullName);
        type(signUp, R.id.ed_signup_mobile_number, "9876543210");
        type(signUp, R.id.ed_forgot_email, email);
        type(signUp, R.id.ed_signup_pass, "secret1");
        type(signUp, R.id.ed_signup_confirm_pass, "secret1");
        click(signUp, R.id.btn_signup);
        idle(2000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return email;
    }

    /** Whether a row's ad container shows one ad that is still live (not destroyed). */
    public static boolean liveAd(View row, int adBox) throws ReflectiveOperationException {
        ViewGroup box = row.findViewById(adBox);
        Field ad = NativeAdView.class.getDeclaredField("nativeAd");
        ad.setAccessible(true);
        return box.getChildCount() == 1 && ((m80) ad.get(box.getChildAt(0))).e() != null;
    }

    /** Scrolls a list one row high to a position and returns the row there. */
    public static View scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
