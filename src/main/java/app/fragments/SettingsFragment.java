/*
 * Builds the settings screen shown inside DashboardActivity: rows for contact, feedback, share,
 * terms and logout, a native ad in a container, and a name and email read from Firebase.
 * onCreateView inflates the views, starts the native ad load, builds a GoogleApiClient with custom
 * sign-in options and wires the rows. onStart then runs a silent sign-in on that client, onResume
 * connects it and onPause disconnects it. Every row click passes through a counter stored in
 * CounterPrefs that switches between running the row's action and showing an interstitial, whose
 * loaded instance sits in a field filled later by loadAd. Logout asks for confirmation, then calls
 * into FirebaseAuth and the sign-in client and restarts at LoginActivity in a cleared task.
 */
package app.fragments;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import b.e.b.b.b.a.e.c;
import b.e.b.b.e.l.GoogleApiClient;
import b.e.b.b.h.a.gt;
import b.e.b.b.h.a.ht;
import b.e.b.b.h.a.j50;
import b.e.b.b.h.a.lp;
import b.e.b.b.h.a.m80;
import b.e.b.b.h.a.mr;
import b.e.b.b.h.a.n80;
import b.e.b.b.h.a.nq;
import b.e.b.b.h.a.qt;
import b.e.b.b.h.a.tq;
import b.e.b.b.h.a.tt;
import b.e.b.b.h.a.up;
import b.e.b.b.h.a.ut;
import b.e.b.b.h.a.vq;

import app.tips.support.CounterPrefs;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.cd.GrowMoreIntradayTipsTest.acitivity.DashboardActivity;
import com.cd.GrowMoreIntradayTipsTest.acitivity.LoginActivity;
import com.cd.GrowMoreIntradayTipsTest.acitivity.TermAndConditionActivity;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class SettingsFragment extends Fragment implements GoogleApiClient.OnConnectionFailedListener {

    public LinearLayout llContactUs;
    public LinearLayout llFeedback;
    public LinearLayout llShare;
    public LinearLayout llTermCondition;
    public LinearLayout llLogout;
    public LinearLayout llLogin;
    public View viewLogin;
    private TextView tvUserName;
    private TextView tvEmail;
    /**
     * Read once, when the fragment object is built, from the f field of the FirebaseAuth instance;
     * the database listener later uses this captured value rather than reading it again.
     */
    public b.e.d.q.r user= FirebaseAuth.getInstance().f;
    public TextView mToolbarTitle;
    public com.google.firebase.database.DatabaseReference databaseReference;
    private FirebaseAuth mFirebaseAuth;
    public DashboardActivity mActivity;
    private TextView tvLogout;
    public GoogleApiClient mGoogleApiClient;
    private InterstitialAd interstitialAd;
    /**
     * Working copy of the stored click counter: each click that runs an action reads the stored
     * value into it, adds one and writes it back, so the stored value is what carries over between
     * clicks and screens.
     */
    private int counter=0;
    /**
     * The container found at 123; the native ad listener empties it and adds the freshly inflated
     * ad view each time an ad arrives.
     */
    public FrameLayout mFrameLayout;

    /**
     * The native ad currently placed in mFrameLayout; a newer ad replaces it only after a() is
     * called on the old one, and onDestroyView does the same when the view goes away.
     */
    public NativeAd mNativeAds;



    /**
     * mActivity is set here, or in onCreate from the host when the system re-created the fragment
     * with the no-arg constructor. It backs the intents, the ads and the sign-in client's lifecycle
     * binding.
     */
    public SettingsFragment(DashboardActivity mActivity) {
        this.mActivity=mActivity;
    }

    public SettingsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-arg constructor leaves mActivity null, so the host is taken here; the cast throws
        // ClassCastException if the fragment is hosted by any activity other than
        // DashboardActivity.
        if (mActivity == null) {
            mActivity = (DashboardActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_setting, container, false);
        tvUserName = mView.findViewById(R.id.tv_username_login);
        tvEmail = mView.findViewById(R.id.tv_email);
        llContactUs = mView.findViewById(R.id.ll_contactus);
        llFeedback = mView.findViewById(R.id.ll_feedback);
        llShare = mView.findViewById(R.id.ll_share);
        llTermCondition = mView.findViewById(R.id.ll_term_condition);
        llLogout = mView.findViewById(R.id.ll_logout);
        llLogin = mView.findViewById(R.id.ll_login);
        viewLogin = mView.findViewById(R.id.view_login);
        tvLogout = mView.findViewById(R.id.tv_logout);
        // Must be found before loadNativeAds runs at 127, because the ad listener removes and adds
        // views on this container.
        mFrameLayout = mView.findViewById(R.id.ad_view_container_setting);
        mToolbarTitle = mView.findViewById(R.id.tv_title_main);
        mToolbarTitle.setText("Settings");

        // Starts the native ad request early; the ad arrives later through the listener set up in
        // loadNativeAds, which puts it into mFrameLayout.
        loadNativeAds();

        mFirebaseAuth = FirebaseAuth.getInstance();

        // Copy of the default sign-in options with an ID token request for the web client id
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.C;
        Objects.requireNonNull(defaultOptions, "null reference");
        // The shared default options are copied into local values and a new mutable scope set,
        // then rebuilt as a new GoogleSignInOptions at 155, so the default instance itself is
        // never changed.
        HashSet<Scope> scopes = new HashSet<>(defaultOptions.o);
        boolean serverAuthCode = defaultOptions.r;
        boolean forceRefresh = defaultOptions.s;
        String serverClientId = defaultOptions.t;
        Account account = defaultOptions.p;
        String hostedDomain = defaultOptions.u;
        Map<Integer, b.e.b.b.b.a.e.d.a> optionMap = GoogleSignInOptions.c0(defaultOptions.v);
        String logSessionId = defaultOptions.w;
        scopes.add(GoogleSignInOptions.y);
        b.e.b.b.c.a.f("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com");
        // The check holds only when the default options carry no server client id or the very same
        // literal passed at 143 and 156, so two different ids are never combined.
        b.e.b.b.c.a.b(serverClientId == null || serverClientId.equals("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"),
                "two different server client ids provided");
        // Scope A is removed only when scope B is also in the set; if B is absent, A stays as it
        // is.
        if (scopes.contains(GoogleSignInOptions.B)) {
            Scope scope = GoogleSignInOptions.A;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        // Scope z is added when there is no account or the set already holds a scope; because
        // scope y was added at 142 the set is never empty here, so z is always added.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.z);
        }
        // The 3 and the true are passed through as they stand; the server client id given here is
        // the same literal checked at 144.
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true, serverAuthCode,
                forceRefresh, "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com", hostedDomain, optionMap, logSessionId);



        GoogleApiClient.Builder clientBuilder = new GoogleApiClient.Builder(getContext());
        // The client is bound to mActivity, so mActivity must already be set when onCreateView
        // runs; the fragment itself is passed into the builder at 164 and implements
        // OnConnectionFailedListener.
        b.e.b.b.e.l.n.g_2 lifecycleActivity = new b.e.b.b.e.l.n.g_2(mActivity);
        b.e.b.b.c.a.b(true, "clientId must be non-negative");
        clientBuilder.i = 0;
        clientBuilder.j = this;
        clientBuilder.h = lifecycleActivity;
        // The options built above are attached to the sign-in API here; onStart reads them back
        // from the client to compare them with any stored sign-in.
        clientBuilder.a(b.e.b.b.b.a.a.a_4, gso);
        mGoogleApiClient = clientBuilder.b();


        // When the stored skip value equals "SkipValue" in any case, the login row and its divider
        // are hidden and the logout label becomes "Login", which the logout listener at 290 reads
        // to pick its branch.
        if (CounterPrefs.getskipVal(getContext()).equalsIgnoreCase("SkipValue")) {
            llLogin.setVisibility(View.GONE);
            viewLogin.setVisibility(View.GONE);
            tvLogout.setText("Login");
        }

        // The UserList subscription is made only while FirebaseAuth's f field is non-null;
        // otherwise the name and email labels keep their layout text.
        if (mFirebaseAuth.f != null) {
            String uid = FirebaseAuth.getInstance().f.e0();
            databaseReference = com.google.firebase.database.FirebaseDatabase.getInstance().getReference("UserList");
            // addValueEventListener delivers the current data once and again on every change
            // anywhere under UserList, so the labels follow later edits; each delivery carries the
            // whole list and one child is picked out.
            databaseReference.addValueEventListener(new com.google.firebase.database.ValueEventListener() {
                @Override
                public void onDataChange( com.google.firebase.database.DataSnapshot snapshot) {
                    // The child path is the value returned by e0() followed by userName; the raw
                    // value is converted to a String before it goes into the label.
                    String name = b.e.d.t.s.z0.o.a.b(snapshot.a(uid).a("userName").a_4.n.getValue(), String.class);
                    tvUserName.setText(name);
                    // This checks the field captured when the fragment was built, separately from
                    // the check at 176 on the live instance.
                    if (user != null) {
                        String email = user.a0();
                        tvEmail.setText(email);
                    }

                }

                @Override
                public void onCancelled( com.google.firebase.database.DatabaseError error) {

                }
            });
        }
        // Counter gate shared by all five rows: with a stored count of 0 the first tap runs the
        // action and stores 1, the second runs it and stores 2, the third sees 2 > 1, asks for an
        // interstitial, resets to 1 and skips the action; from then on taps alternate between ad
        // and action.
        llContactUs.setOnClickListener(v -> {
            if (CounterPrefs.GetCounter(getContext()) > 1) {
                loadAd();
                showInterstitial();
                // Resetting to 1 rather than 0 is what makes the very next tap run the action and
                // the one after it reach the ad branch again.
                CounterPrefs.SetCounter(getContext(), 1);
            } else {
                counter = CounterPrefs.GetCounter(getContext());
                counter++;
                CounterPrefs.SetCounter(getContext(), counter);

                // ACTION_SEND with the message/rfc822 type limits the chooser to mail apps; if no
                // app can take it, ActivityNotFoundException is caught and a toast is shown
                // instead.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@app.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "subject of gmail");
                intent.putExtra(Intent.EXTRA_TEXT, "body of gmail");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        llFeedback.setOnClickListener(v -> {
            if (CounterPrefs.GetCounter(getContext()) > 1) {
                loadAd();
                showInterstitial();
                CounterPrefs.SetCounter(getContext(), 1);
            } else {
                counter = CounterPrefs.GetCounter(getContext());
                counter++;
                CounterPrefs.SetCounter(getContext(), counter);
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW);
                // The market: URI is built from this app's own package name, so it opens the store
                // listing of the running app; it is started through mActivity rather than the
                // fragment.
                appStoreIntent.setData(Uri.parse("market://details?id=" + mActivity.getPackageName()));
                mActivity.startActivity(appStoreIntent);
            }

        });

        llShare.setOnClickListener(v -> {
            if (CounterPrefs.GetCounter(getContext()) > 1) {
                loadAd();
                showInterstitial();
                CounterPrefs.SetCounter(getContext(), 1);
            } else {
                counter = CounterPrefs.GetCounter(getContext());
                counter++;
                CounterPrefs.SetCounter(getContext(), counter);
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    // The shared text is a fixed recommendation line followed by the store details
                    // URL for the hard-coded package id, each piece padded with blank lines.
                    String sAux = "\nLet me recommend you this application\n\n";
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + "com.cd.GrowMoreIntradayTipsTest" +
                            "\n\n";
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception e) {

                }
            }
        });

        llTermCondition.setOnClickListener(v -> {
            if (CounterPrefs.GetCounter(getContext()) > 1) {
                loadAd();
                showInterstitial();
                CounterPrefs.SetCounter(getContext(), 1);
            } else {
                counter = CounterPrefs.GetCounter(getContext());
                counter++;
                CounterPrefs.SetCounter(getContext(), counter);
                // The terms screen opens on top of the dashboard without extra flags, so back
                // returns here.
                startActivity(new Intent(mActivity, TermAndConditionActivity.class));
            }
        });


        llLogout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                if (CounterPrefs.GetCounter(getContext()) > 1) {
                    loadAd();
                    showInterstitial();
                    CounterPrefs.SetCounter(getContext(), 1);

                } else {
                    counter = CounterPrefs.GetCounter(getContext());
                    counter++;
                    CounterPrefs.SetCounter(getContext(), counter);

                    // The label set at 173 decides the branch: "Login" in any case opens
                    // LoginActivity in a cleared task, and any other text asks the user to confirm
                    // logout first.
                    if (tvLogout.getText().toString().equalsIgnoreCase("Login")) {
                        Intent intent = new Intent(mActivity, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK ends every activity in the current
                        // task, so pressing back from LoginActivity cannot return to the
                        // dashboard.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);

                    } else {
                        ShowAlert();
                    }
                }
            }
        });

        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs a silent sign-in each time the fragment starts, using the options attached to the
        // client at 166; the result is passed to handleSignInResult either right away or through a
        // callback.
        b.e.b.b.b.a.e.a signInApi = b.e.b.b.b.a.a.b_4;
        GoogleApiClient googleApiClient = this.mGoogleApiClient;
        Objects.requireNonNull((b.e.b.b.b.a.e.d.g_2) signInApi);
        Context context = googleApiClient.j();
        GoogleSignInOptions options = googleApiClient.i(b.e.b.b.b.a.a.d).T;
        b.e.b.b.e.n.a logger = b.e.b.b.b.a.e.d.p.a_4;
        logger.a("silentSignIn()");
        logger.a("getEligibleSavedSignInResult()");
        Objects.requireNonNull(options, "null reference");

        // Reuse the stored sign-in if it matches the requested options and has not expired
        b.e.b.b.b.a.e.d.q optionsStore = b.e.b.b.b.a.e.d.q.a(context);
        GoogleSignInOptions savedOptions;
        // The store is obtained per context and read while holding its own lock, as is the account
        // store at 334.
        synchronized (optionsStore) {
            savedOptions = optionsStore.c;
        }
        c savedResult = null;
        if (savedOptions != null) {
            Account savedAccount = savedOptions.p;
            Account requestedAccount = options.p;
            // A stored sign-in is reused only when all hold: the same account, or both null;
            // options.r is false; options.q is false, or both q flags are set and z() is true for
            // the two t values; and the saved scopes cover every requested scope.
            if ((savedAccount == null ? requestedAccount == null : savedAccount.equals(requestedAccount)) && !options.r
                    && ((!options.q || savedOptions.q && b.e.b.b.c.a.z(options.t, savedOptions.t))
                    && new HashSet<>(savedOptions.a0()).containsAll(new HashSet<>(options.a0())))) {
                b.e.b.b.b.a.e.d.q accountStore = b.e.b.b.b.a.e.d.q.a(context);
                GoogleSignInAccount savedSignIn;
                synchronized (accountStore) {
                    savedSignIn = accountStore.b_4;
                }
                // savedSignIn.u is compared with the current Unix time in seconds, keeping 300
                // seconds to spare: with u = 10,000 the stored sign-in is reused only while the
                // clock reads below 9,700.
                if (savedSignIn != null && System.currentTimeMillis() / 1000L < savedSignIn.u - 300L) {
                    savedResult = new c(savedSignIn, Status.s);
                }
            }
        }

        b.e.b.b.e.l.n.m pendingResult;
        // A reused result is wrapped in a pending result on this client that is completed at once;
        // otherwise g() is given a new j_2 built from the client, context and options, and its
        // result is wrapped the same way.
        if (savedResult != null) {
            logger.a("Eligible saved sign in result found");
            b.e.b.b.c.a.j(savedResult, "Result must not be null");
            BasePendingResult result = new b.e.b.b.e.l.g_2<>(googleApiClient);
            result.h(savedResult);
            pendingResult = new b.e.b.b.e.l.n.m<>(result);
        } else {
            logger.a("trySilentSignIn()");
            b.e.b.b.e.l.n.d_2 silentSignIn = googleApiClient.g(
                    new b.e.b.b.b.a.e.d.j_2(googleApiClient, context, options));
            pendingResult = new b.e.b.b.e.l.n.m<>(silentSignIn);
        }

        // When the result is already done, as after reuse, it is fetched with a zero timeout and
        // handled immediately; otherwise handling waits until the callback below delivers it.
        if (pendingResult.a.g()) {
            if (!pendingResult.a.g()) {
                throw new IllegalStateException("Result is not available. Check that isDone() returns true before calling get().");
            }
            handleSignInResult((c) pendingResult.b(0L, TimeUnit.MILLISECONDS));
        } else {
            pendingResult.a.i(new b.e.b.b.e.l.l_2<c>() {
                @Override
                public void onResult(c result) {
                    SettingsFragment.this.handleSignInResult(result);
                }
            });
        }
    }

    /**
     * Both paths in onStart end here; only the status is read from the result, and a0() is called
     * on it.
     */
    private void handleSignInResult(c result) {



            Status status = result.n;
            status.a0();



    }
    /**
     * Builds a native ad loader for the unit id in R.string.ad_mob_native_id, attaches the
     * loaded-ad listener and an ad listener, then sends one request; every RemoteException along
     * the way is logged and the method carries on to the next step.
     */
    private void loadNativeAds() {
        String nativeAdUnitId = mActivity.getResources().getString(R.string.ad_mob_native_id);
        b.e.b.b.c.a.j(mActivity, "context cannot be null");
        tq adClientFactory = vq.f.b;
        j50 adapterCreator = new j50();
        Objects.requireNonNull(adClientFactory);
        mr adLoaderBuilder = new nq(adClientFactory, mActivity, nativeAdUnitId, adapterCreator).d(mActivity, false);
        NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // An ad that arrives after the activity is destroyed, finishing, or being
                // re-created for a configuration change is not shown; a() is called on it and it
                // is dropped.
                if (mActivity.isDestroyed() || mActivity.isFinishing() || mActivity.isChangingConfigurations()) {
                    nativeAd.a();
                    return;
                }

                // The previous ad gets a() before the field is overwritten, so the field only ever
                // refers to the ad currently in the container.
                if (mNativeAds != null) {
                    mNativeAds.a();
                }

                mNativeAds = nativeAd;
                // Inflated without a parent and attached only after its assets are bound;
                // removeAllViews then clears any earlier ad from the container before the new one
                // is added.
                NativeAdView adView = (NativeAdView) mActivity.getLayoutInflater().inflate(R.layout.item_native_ad_unified, null);
                populateNativeAdView(nativeAd, adView);
                mFrameLayout.removeAllViews();
                mFrameLayout.addView(adView);
            }
        };
        try {
            adLoaderBuilder.D4(new n80(nativeAdListener));
        } catch (RemoteException e) {
            b.e.b.b.c.a.Q2("Failed to add google native ad listener", e);
        }

        // Failed loads are passed over, leaving the container with whatever it already shows.
        com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {

            }
        };
        try {
            adLoaderBuilder.q1(new lp(adListener));
        } catch (RemoteException e) {
            b.e.b.b.c.a.Q2("Failed to set AdListener.", e);
        }

        com.google.android.gms.ads.AdLoader adLoader;
        try {
            // If building throws, the loader wraps an empty ut instance instead, so adLoader is
            // always assigned before the load call at 440.
            adLoader = new com.google.android.gms.ads.AdLoader(mActivity, adLoaderBuilder.b(), up.a);
        } catch (RemoteException e) {
            b.e.b.b.c.a.M2("Failed to build AdLoader.", e);
            ut emptyLoader = new ut();
            adLoader = new com.google.android.gms.ads.AdLoader(mActivity, new tt(emptyLoader), up.a);
        }

        gt requestBuilder = new gt();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        ht adRequest = new ht(requestBuilder);

        try {
            // One request per call to loadNativeAds; a RemoteException is logged and no retry
            // follows.
            adLoader.c.g0(adLoader.a_4.a(adLoader.b_4, adRequest));
        } catch (RemoteException e) {
            b.e.b.b.c.a.M2("Failed to load ad.", e);
        }

    }
    /**
     * Binds each asset view in item_native_ad_unified to the ad; the headline is set without a
     * null check, while every other asset is checked before being shown.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());

        // The remaining assets may be missing, so each one is checked before it is shown.
        adView.getMediaView().setMediaContent(nativeAd.f());

        // Missing text assets become INVISIBLE and keep their space in the layout, whereas a
        // missing icon at 480 becomes GONE and gives its space up.
        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }

        if (((m80) nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((m80) nativeAd).c.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        if (nativeAd.g() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.g());
        }

        if (nativeAd.i() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.i());
        }

        if (nativeAd.h() == null) {
            // The rating is converted with floatValue because RatingBar takes a float.
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.h().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Register the native ad with its view.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        com.google.android.gms.ads.VideoController vc = ((qt) nativeAd.f()).a();

        // Lifecycle callbacks are attached only when vc.a() returns true, and the onVideoEnd
        // override only calls its super method.
        if (vc.a()) {
            vc.b(new com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Requests one interstitial for R.string.ad_mob_interstitial_id; the load finishes later, so a
     * showInterstitial call made straight after this one sees only an ad stored by an earlier
     * load.
     */
    public void loadAd() {

        com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest(requestBuilder);
        InterstitialAd.load(getContext(), getString(R.string.ad_mob_interstitial_id), adRequest, new
                com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {


                        SettingsFragment.this.interstitialAd = interstitialAd;
                        interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {

                                // Clearing the field on dismissal, and on failure to show at 555,
                                // means a shown interstitial is not reused; the next
                                // showInterstitial call then starts a fresh load.
                                SettingsFragment.this.interstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {

                                SettingsFragment.this.interstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {

                        // No parameter has this name, so this assignment clears the fragment's
                        // field.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Same counter gate and mail chooser as the contact row's click listener; the view argument is
     * not read.
     */
    private void sendContactEmail(View view) {
        if (CounterPrefs.GetCounter(getContext()) > 1) {
            loadAd();
            showInterstitial();
            CounterPrefs.SetCounter(getContext(), 1);

        } else {
            counter = CounterPrefs.GetCounter(getContext());
            counter++;
            CounterPrefs.SetCounter(getContext(), counter);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@app.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "subject of gmail");
            intent.putExtra(Intent.EXTRA_TEXT, "body of gmail");
            try {
                startActivity(Intent.createChooser(intent, "Send mail..."));
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(getContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Same counter gate and store listing intent as the feedback row's click listener; the view
     * argument is not read.
     */
    private void openPlayStoreRating(View view) {

        if (CounterPrefs.GetCounter(getContext()) > 1) {
            loadAd();
            showInterstitial();
            CounterPrefs.SetCounter(getContext(), 1);
        } else {
            counter = CounterPrefs.GetCounter(getContext());
            counter++;
            CounterPrefs.SetCounter(getContext(), counter);
            Intent appStoreIntent = new Intent(Intent.ACTION_VIEW);
            appStoreIntent.setData(Uri.parse("market://details?id=" + mActivity.getPackageName()));
            mActivity.startActivity(appStoreIntent);
        }

    }

    /**
     * Same counter gate and share chooser as the share row's click listener, with any exception
     * from building or starting it caught and dropped.
     */
    private void shareApp(View view) {
        if (CounterPrefs.GetCounter(getContext()) > 1) {
            loadAd();
            showInterstitial();
            CounterPrefs.SetCounter(getContext(), 1);
        } else {
            counter = CounterPrefs.GetCounter(getContext());
            counter++;
            CounterPrefs.SetCounter(getContext(), counter);
            try {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                String sAux = "\nLet me recommend you this application\n\n";
                sAux = sAux + "https://play.google.com/store/apps/details?id=" + "com.cd.GrowMoreIntradayTipsTest" +
                        "\n\n";
                i.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(i, "choose one"));
            } catch (Exception e) {

            }
        }
    }

    /**
     * Same counter gate as the terms row's click listener, opening TermAndConditionActivity when
     * the gate lets the action through.
     */
    private void openTermsAndConditions(View view) {
        if (CounterPrefs.GetCounter(getContext()) > 1) {
            loadAd();
            showInterstitial();

            CounterPrefs.SetCounter(getContext(), 1);

        } else {
            counter = CounterPrefs.GetCounter(getContext());
            counter++;
            CounterPrefs.SetCounter(getContext(), counter);
            startActivity(new Intent(mActivity, TermAndConditionActivity.class));
        }
    }


    /**
     * Shows the stored interstitial over mActivity when one has loaded; otherwise it starts
     * another load, so the tap that reached the gate shows no ad this time.
     */
    private void showInterstitial() {

        if (interstitialAd != null) {

            interstitialAd.show(mActivity);
        } else {

            loadAd();

        }

    }

    /**
     * Only the positive button acts; the negative button cancels the dialog and leaves the session
     * and screen as they were.
     */
    private void ShowAlert() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Logout");
        builder.setMessage("Are you sure you want to logout?");
        builder.setPositiveButton(android.R.string.yes, (dialog, id) -> {
            // d() on FirebaseAuth runs first, then the sign-in client call with its own context
            // and false; both finish before LoginActivity is started.
            mFirebaseAuth.d();
            b.e.b.b.b.a.e.a signInApi = b.e.b.b.b.a.a.b_4;
            GoogleApiClient googleApiClient = this.mGoogleApiClient;
            Objects.requireNonNull((b.e.b.b.b.a.e.d.g_2) signInApi);
            b.e.b.b.b.a.e.d.p.b(googleApiClient, googleApiClient.j(), false);
            Intent intent = new Intent(mActivity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
        builder.setNegativeButton(android.R.string.no, (dialog, id) -> dialog.cancel());
        builder.show();


    }

    /**
     * Required by OnConnectionFailedListener; the body is empty, so a failed connection changes
     * nothing on this screen.
     */
    @Override
    public void onConnectionFailed(b.e.b.b.e.ConnectionResult result) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // onPause disconnects the client; it connects again here for sign-in and logout.
        mGoogleApiClient.connect();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, and onResume connects the same mGoogleApiClient again. It is
        // created again only when onCreateView rebuilds the view.
        mGoogleApiClient.n(mActivity);
        mGoogleApiClient.e();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ad shown in this view's container goes with the view.
        if (mNativeAds != null) {
            mNativeAds.a();
        }
    }

}
