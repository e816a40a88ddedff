/*
 * Hosts the main screen, where a ChipNavigationBar decides which fragment fills
 * R.id.framecontainer or whether MarketDetailActivity opens. Each navigation goes through a
 * persisted counter in CounterPrefs, which shows an interstitial on every second navigation once
 * it has been reset. onCreate picks the first fragment from the fragmentNumber extra. It then
 * starts the app update check, loads remote config defaults from an XML resource and begins the
 * in-app review request, in that order. The review callbacks run from onReviewInfoReceived to
 * onReviewFlowFinished, which reads a title from the remote config set up earlier.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.callbacks.DashboardUpdateCallback;
import app.fragments.HomeFragment;
import app.fragments.ServiceFragment;
import app.fragments.SettingsFragment;
import app.fragments.SipCalculatorFragment;
import app.tips.support.AdsManager;
import app.tips.support.CounterPrefs;

import b.e.b.b.h.a.a33;
import b.e.b.d.a.g.b_2;
import b.e.b.d.a.g.g_2;
import b.e.b.d.a.g.i_2;
import b.e.b.d.a.g.k_2;
import b.e.b.d.a.i.n;
import b.e.b.d.a.i.r;
import b.e.d.g0.j_2;
import b.e.d.g0.o;
import b.e.d.g0.q;
import b.e.d.g0.r.m;
import com.google.firebase.FirebaseApp;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.auth.FirebaseAuth;
import com.ismaeldivita.chipnavigation.ChipNavigationBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DashboardActivity extends AppCompatActivity {

    private FirebaseAuth mFirebaseAuth;
    private ChipNavigationBar mChipNavigationBar;
    /**
     * Refers to this same instance; it is set in onCreate and handed to SettingsFragment.
     */
    private DashboardActivity mActivity;
    /**
     * Name given to every back stack entry this class adds; the dashboard case pops by this name
     * to unwind the navigation history.
     */
    private static final String BACK_STACK_ROOT_TAG = "root_fragment";
    /**
     * Assigned in remoteConfig and read in onReviewFlowFinished, so remoteConfig has to run before
     * the review flow starts.
     */
    private j_2 mFirebaseRemoteConfig;
    /**
     * Set in activateReviewFlow and cast back to g_2 in onReviewInfoReceived to launch the review
     * screen.
     */
    private b_2 manager;
    private ReviewInfo reviewInfo;
    private AdsManager mAdsManager;

    /**
     * Confirms before exiting. Yes finishes this activity and those below it in the task with the
     * same affinity, then ends the process; No only cancels the dialog.
     */
    private void ShowAlert() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        // Title and message are written into the builder's params
        builder.setTitle("Logout");
        builder.setMessage("Are you sure you want to close app?");
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishAffinity();
                System.exit(0);
            }
        });
        builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Starts the in-app review request and sends its result to onReviewInfoReceived. The
     * application context is used when present, with this activity as the fallback only when it is
     * null. manager keeps the created g_2 for the later launch step.
     */
    private void activateReviewFlow() {
        Context applicationContext = getApplicationContext();
        Context context = applicationContext == null ? this : applicationContext;
        k_2 reviewService = ((g_2) (manager = new g_2(new k_2(context)))).a;
        b.e.b.d.a.e.f_2 logger = k_2.c;
        logger.d("requestInAppReview (%s)", reviewService.b_4);
        r request;
        // The request is built through reviewService.a only when that field is set; otherwise it
        // is built from the value -1, and the flow still continues below.
        if (reviewService.a == null) {
            logger.b("Play Store app is either not installed or not the official version");
            request = b.e.b.c.a.g0(new b.e.b.d.a.g.a(-1));
        } else {
            n source = new n<>();
            reviewService.a.b(new i_2(reviewService, source, source), source);
            request = source.a;
        }
        // Both branches end here, so onReviewInfoReceived is the one continuation of the request.
        request.a(this::onReviewInfoReceived);
    }

    /**
     * Maps a navigation item to its destination and applies the ad counter. A stored count above 1
     * shows an ad and resets the count to 1; any other count is incremented. Starting from 1, the
     * first tap stores 2 with no ad, and the second tap sees 2, shows the ad and stores 1 again.
     */
    private void showFragment(int itemId) {
        int conters = CounterPrefs.GetCounter(getApplicationContext());
        Fragment fragment;
        FragmentTransaction transaction;
        switch (itemId) {
            case R.id.menu_dashboard:
                if (conters > 1)
                {
                    loadInterstitialAdsApp();
                    CounterPrefs.SetCounter(getApplicationContext(), 1);
                    // Clear the back stack down to the root entry
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    supportFragmentManager.popBackStack(BACK_STACK_ROOT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                else
                {
                    CounterPrefs.SetCounter(getApplicationContext(), CounterPrefs.GetCounter(getApplicationContext()) + 1);
                }
                fragment = new HomeFragment();
                transaction = getSupportFragmentManager().beginTransaction();
                break;
            case R.id.menu_markets:
                if (conters > 1)
                {
                    loadInterstitialAdsApp();
                    CounterPrefs.SetCounter(getApplicationContext(), 1);
                }
                else {
                    CounterPrefs.SetCounter(getApplicationContext(), CounterPrefs.GetCounter(getApplicationContext()) + 1);
                }
                // Markets opens its own activity and returns early, so it adds no back stack entry
                // and leaves the current fragment in place.
                startActivity(new Intent(this, MarketDetailActivity.class));
                return;
            case R.id.menu_service:
                if (conters > 1)
                {
                    loadInterstitialAdsApp();
                    CounterPrefs.SetCounter(getApplicationContext(), 1);
                }
                else {
                    CounterPrefs.SetCounter(getApplicationContext(), CounterPrefs.GetCounter(getApplicationContext()) + 1);
                }
                fragment = new ServiceFragment();
                transaction = getSupportFragmentManager().beginTransaction();
                break;
            case R.id.menu_settings:
                if (conters > 1)
                {
                    loadInterstitialAdsApp();
                    CounterPrefs.SetCounter(getApplicationContext(), 1);
                }
                else {
                    CounterPrefs.SetCounter(getApplicationContext(), CounterPrefs.GetCounter(getApplicationContext()) + 1);
                }
                fragment = new SettingsFragment(mActivity);
                transaction = getSupportFragmentManager().beginTransaction();
                break;
            // Unknown ids return before any counter update or transaction.
            default:
                return;
        }
        // Recording each destination under the shared name lets back return to the previous
        // fragment and lets the dashboard case unwind them all.
        transaction.addToBackStack(BACK_STACK_ROOT_TAG);
        transaction.replace(R.id.framecontainer, fragment);
        transaction.commit();
    }

    /**
     * When mFirebaseAuth.f is non-null the exit dialog is shown. Otherwise one fragment is popped,
     * or, on an empty stack, the default handling runs and LoginActivity starts. Whichever branch
     * ran, the checks below still execute: a fragmentNumber of 1 also starts SipDetailActivity,
     * and a fragment for the selected nav item is placed again.
     */
    @Override
    public void onBackPressed() {
        if (mFirebaseAuth.f != null) {
            ShowAlert();
        } else {
            FragmentManager fm = getSupportFragmentManager();
            // With no entries, the default back handling runs and LoginActivity is started.
            if (fm.getBackStackEntryCount() > 0) {
                Log.i("MainActivity", "popping backstack");
                fm.popBackStack();
            } else {
                Log.i("MainActivity", "nothing on backstack, calling super");
                super.onBackPressed();
                startActivity(new Intent(DashboardActivity.this, LoginActivity.class));
            }
        }
        if(getIntent().getIntExtra("fragmentNumber", 0)==1)
            startActivity(new Intent(DashboardActivity.this, SipDetailActivity.class));
        // Dashboard and markets both receive a HomeFragment and settings a SettingsFragment; any
        // other selection places nothing. None of these replaces is added to the back stack.
        if(mChipNavigationBar.getSelectedItemId()==R.id.menu_dashboard)
        {
            mChipNavigationBar.v(R.id.menu_dashboard, true, true);
            Fragment fragment=new HomeFragment();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = supportFragmentManager.beginTransaction();
            ft.replace(R.id.framecontainer, fragment);
            ft.commit();
            Log.e("12354","call dash ");
        }
       else if(mChipNavigationBar.getSelectedItemId()==R.id.menu_markets)
        {
            mChipNavigationBar.v(R.id.menu_markets, true, true);
            Fragment fragment=new HomeFragment();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = supportFragmentManager.beginTransaction();
            ft.replace(R.id.framecontainer, fragment);
            ft.commit();
            Log.e("12354","cal aret");
        }
        else if(mChipNavigationBar.getSelectedItemId()==R.id.menu_settings)
        {
            mChipNavigationBar.v(R.id.menu_settings, true, true);
            Fragment settingsFragment=new SettingsFragment(mActivity);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = supportFragmentManager.beginTransaction();
            ft.replace(R.id.framecontainer, settingsFragment);
            ft.commit();
            Log.e("12354","cal settnh");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before findViewById. mAdsManager must exist before
        // loadInterstitialAdsApp can run in the fragmentNumber branch.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        mActivity = DashboardActivity.this;
        mChipNavigationBar = findViewById(R.id.chip_navigation);
        mFirebaseAuth = FirebaseAuth.getInstance();
        mAdsManager = new AdsManager(getApplicationContext(), DashboardActivity.this);
        mChipNavigationBar.v(R.id.menu_dashboard, true, true);
        mChipNavigationBar.setOnItemSelectedListener(this::onNavItemSelected);

        // A fragmentNumber of 1 opens the SIP calculator and hides the nav bar. Any other value,
        // including a missing extra that reads as 0, shows HomeFragment. The two SIP branches
        // place the same fragment and differ only in the counter step.
        int fragmentNumber = getIntent().getIntExtra("fragmentNumber", 0);
        if (fragmentNumber == 1) {
            if(CounterPrefs.GetCounter(getApplicationContext())>1)
            {
                loadInterstitialAdsApp();
                CounterPrefs.SetCounter(getApplicationContext(),1);

                Fragment sipCalculatorFragment = new SipCalculatorFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.framecontainer, sipCalculatorFragment);
                fragmentTransaction.commit();
            }
            else
            {
                CounterPrefs.SetCounter(getApplicationContext(),CounterPrefs.GetCounter(getApplicationContext())+1);
                Fragment sipCalculatorFragment = new SipCalculatorFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.framecontainer, sipCalculatorFragment);
                fragmentTransaction.commit();
            }
            mChipNavigationBar.setVisibility(View.GONE);
        } else {
            // This first fragment is not added to the back stack, so a back press from it reaches
            // the empty-stack branch of onBackPressed.
            Fragment homeFragment = new HomeFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.framecontainer, homeFragment);
            fragmentTransaction.commit();
        }

        // Order matters: remoteConfig assigns mFirebaseRemoteConfig before activateReviewFlow
        // starts the chain whose last callback reads it.
        updateApp();
        remoteConfig();
        activateReviewFlow();
    }


    /**
     * Requests the update info and hands the result to DashboardUpdateCallback, which is built
     * with this activity.
     */
    public void updateApp() {
        r<b.e.b.d.a.a.a> appUpdateInfoTask = b.e.b.c.a.f(DashboardActivity.this).a();
        DashboardUpdateCallback callback = new DashboardUpdateCallback(this);
        appUpdateInfoTask.b(b.e.b.d.a.i.e_2.a, callback);
    }

    /**
     * Shows the prompt only when appUpdateInfo.a is 2; any other value shows nothing. Wrapping the
     * context in the AppCompat alert theme styles the framework AlertDialog.Builder used here.
     * With cancelable off, only one of the two buttons closes the dialog.
     */
    private void showUpdateDialog(b.e.b.d.a.a.a appUpdateInfo) {
        // 2: an update is available
        if (appUpdateInfo.a == 2) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.Theme_AppCompat_Dialog_Alert);
            AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
            builder.setTitle("Update Grow more");
            builder.setCancelable(false);
            builder.setIcon(R.drawable.icons_google_play);
            builder.setMessage("Grow more recommends that you update to the latest version for a seamless & enhanced performance of the app.");
            builder.setPositiveButton("Update", new UpdateClickListener(this));
            builder.setNegativeButton("No Thanks", new NoThanksClickListener(this));
            builder.show();
        }
    }

    /**
     * Obtains the remote config instance and applies settings built with 3600L. It then parses
     * R.xml.xml into a map of keys to values and passes that map on as defaults.
     */
    private void remoteConfig() {
        FirebaseApp firebaseApp = FirebaseApp.c();
        firebaseApp.a();
        this.mFirebaseRemoteConfig = firebaseApp.d.a(q.class).b("firebase");

        o.b_2 settingsBuilder = new o.b_2();
        settingsBuilder.a(3600L);
        o settings = new o(settingsBuilder, null);
        a33.c(mFirebaseRemoteConfig.c,new b.e.d.g0.a(mFirebaseRemoteConfig, settings));
        Context context = mFirebaseRemoteConfig.a;
        HashMap<String, String> remoteConfigDefaultsMap = new HashMap<>();
        String xmlTag = null;
        String key = null;
        String value = null;
        // Each entry is read from a key tag and a value tag. A start tag stores its name, text
        // goes to key or value, an end tag clears the name, and the closing entry tag commits the
        // pair. For an entry with key k and value v the map gains k to v; when a key repeats, the
        // later value wins.
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xmlParser = resources.getXml(R.xml.xml);
                for (int eventType = xmlParser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xmlParser.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        xmlTag = xmlParser.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xmlParser.getName().equals("entry")) {
                            // An entry that lacks either part is logged and dropped. Resetting
                            // both fields keeps half of one entry from leaking into the next.
                            if (key != null && value != null) {
                                remoteConfigDefaultsMap.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        xmlTag = null;
                    } else if (eventType == XmlPullParser.TEXT && xmlTag != null) {
                        char tagIndex;
                        // The hash switch only narrows the choice, and equals confirms the tag.
                        // Any other tag gets 65535, which no case below matches, so it falls to
                        // the warning.
                        switch (xmlTag.hashCode()) {
                            case 106079:
                                if (xmlTag.equals("key")) {
                                    tagIndex = 0;
                                    break;
                                }
                                tagIndex = 65535;
                                break;
                            case 111972721:
                                if (xmlTag.equals("value")) {
                                    tagIndex = 1;
                                    break;
                                }
                                tagIndex = 65535;
                                break;
                            default:
                                tagIndex = 65535;
                                break;
                        }
                        switch (tagIndex) {
                            case 0:
                                key = xmlParser.getText();
                                break;
                            case 1:
                                value = xmlParser.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse error stops the reading but is not fatal: pairs collected before the error
            // still become the defaults below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        b.e.d.g0.r.k_2 defaultConfigs;
        try {
            Date date = b.e.d.g0.r.k_2.f;
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            // The map becomes a JSON object, which is combined with b.e.d.g0.r.k_2.f, an empty
            // JSONArray and an empty JSONObject into defaultConfigs.
            JSONObject defaultsJson = new JSONObject(remoteConfigDefaultsMap);
            defaultConfigs = new b.e.d.g0.r.k_2(defaultsJson, date, jsonArray, jsonObject);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            // If the map cannot be turned into JSON, the method returns after logging, and no
            // defaults are applied.
            a33.e(null);
            return;
        }
        mFirebaseRemoteConfig.f.c(defaultConfigs).p(b.e.d.g0.c.a);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the activity's own handling, every result is forwarded to the fragment that
        // currently occupies R.id.framecontainer.
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager mFragmentManager = getSupportFragmentManager();
        mFragmentManager.findFragmentById(R.id.framecontainer).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Either success branch produces a flow task that ends in onReviewFlowFinished; when
     * request.d() is false, only a short toast appears.
     */
    public void onReviewInfoReceived(r request) {
        if (request.d()) {
            // We can get the ReviewInfo object
            ReviewInfo info = (ReviewInfo) request.c();
            reviewInfo = info;
            g_2 reviewManager = (g_2) this.manager;
            r flow;
            if (info.b()) {
                // Nothing to launch: use a task completed with a null result
                flow = new r();
                flow.f(null);
            } else {
                // Starts PlayCoreDialogWrapperActivity with the confirmation intent from info.a(),
                // this window's system UI visibility flags and a receiver tied to source, whose
                // task becomes flow.
                Intent intent = new Intent(this, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", info.a());
                intent.putExtra("window_flags", getWindow().getDecorView().getWindowSystemUiVisibility());
                n source = new n<>();
                intent.putExtra("result_receiver", new b.e.b.d.a.g.f_2(reviewManager.b, source));
                startActivity(intent);
                flow = source.a;
            }
            flow.a(this::onReviewFlowFinished);
        } else {
            // There was some problem requesting the review flow.
              Toast.makeText(this, "sorry", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up "title" in getHandler.c first; if it is found there, getHandler.a is also called
     * with the key and m.b(getHandler.c). Otherwise getHandler.d is tried. If that also lacks the
     * key, m.e is called with the key and "String", and the title becomes empty. task is not
     * inspected, so the toast appears for any outcome.
     */
    public void onReviewFlowFinished(r task) {
        m getHandler = mFirebaseRemoteConfig.h;
        String title = m.d(getHandler.c, "title");
        if(title!=null)
        {
            getHandler.a("title", m.b(getHandler.c));
        }
        else
        {
            title = m.d(getHandler.d, "title");
            if (title == null) {
                m.e("title", "String");
                title = "";
            }
        }
        Toast.makeText(this, title, Toast.LENGTH_SHORT).show();
    }

    /**
     * Nav tap listener set in onCreate, with the same counter rule and destinations as
     * showFragment. In the dashboard ad branch, the pop removes the run of consecutive entries
     * named BACK_STACK_ROOT_TAG from the top before a fresh HomeFragment entry is added.
     */
    public void onNavItemSelected(int itemId) {
        int conters = CounterPrefs.GetCounter(getApplicationContext());
        Fragment fragment;
        FragmentTransaction transaction;
        switch (itemId) {
            case R.id.menu_dashboard:
                if (conters > 1)
                {
                    loadInterstitialAdsApp();
                    CounterPrefs.SetCounter(getApplicationContext(), 1);
                    // Clear the back stack down to the root entry
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    supportFragmentManager.popBackStack(BACK_STACK_ROOT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                else
                {
                    CounterPrefs.SetCounter(getApplicationContext(), CounterPrefs.GetCounter(getApplicationContext()) + 1);
                }
                fragment = new HomeFragment();
                transaction = getSupportFragmentManager().beginTransaction();
                break;
            case R.id.menu_markets:
                if (conters > 1)
                {
                    loadInterstitialAdsApp();
                    CounterPrefs.SetCounter(getApplicationContext(), 1);
                }
                else {
                    CounterPrefs.SetCounter(getApplicationContext(), CounterPrefs.GetCounter(getApplicationContext()) + 1);
                }
                // Returns before any transaction, so no back stack entry is made for markets.
                startActivity(new Intent(this, MarketDetailActivity.class));
                return;
            case R.id.menu_service:
                if (conters > 1)
                {
                    loadInterstitialAdsApp();
                    CounterPrefs.SetCounter(getApplicationContext(), 1);
                }
                else {
                    CounterPrefs.SetCounter(getApplicationContext(), CounterPrefs.GetCounter(getApplicationContext()) + 1);
                }
                fragment = new ServiceFragment();
                transaction = getSupportFragmentManager().beginTransaction();
                break;
            case R.id.menu_settings:
                if (conters > 1)
                {
                    loadInterstitialAdsApp();
                    CounterPrefs.SetCounter(getApplicationContext(), 1);
                }
                else {
                    CounterPrefs.SetCounter(getApplicationContext(), CounterPrefs.GetCounter(getApplicationContext()) + 1);
                }
                fragment = new SettingsFragment(mActivity);
                transaction = getSupportFragmentManager().beginTransaction();
                break;
            default:
                return;
        }
        transaction.addToBackStack(BACK_STACK_ROOT_TAG);
        transaction.replace(R.id.framecontainer, fragment);
        transaction.commit();
    }
    /**
     * Shows an interstitial only when mAdsManager returns one. When it returns null nothing shows,
     * but callers still reset the counter to 1, so that turn's ad is skipped rather than delayed.
     */
    private void loadInterstitialAdsApp()
    {
        com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAds = mAdsManager.createInterstitialAds();
        if (mInterstitialAds != null) {
            mInterstitialAds.show(DashboardActivity.this);
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if(event.getAction()== MotionEvent.ACTION_DOWN){
            View v=getCurrentFocus();
            if(v instanceof EditText){
                Rect outRect=new Rect();
                v.getGlobalVisibleRect(outRect);
                if(!outRect.contains((int)event.getRawX(),(int)event.getRawY())){
                    v.clearFocus();
                    InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(),0);
                }
            }

        }
        return super.dispatchTouchEvent( event );
    }
}
