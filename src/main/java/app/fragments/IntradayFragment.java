/*
 * Shows intraday tips from the Firebase "DeliveryList" node in a RecyclerView through
 * DeliveryAdapter. onCreateView inflates the layout and starts a one-second loop that hides the
 * no-data label once tips are held. On the first view it also shows a loading dialog, and it
 * attaches one of two value listeners, chosen by a stored preference value. Each data change turns
 * the snapshot's children into Tip objects in the shared intraModules list and sets a new adapter
 * over it. Only the branch that matches the preference schedules a login prompt. onDestroyView
 * relies on onCreateView having stored the handler callback, query and listener it removes.
 */
package app.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DeliveryAdapter;
import app.tips.model.Tip;
import app.tips.support.CounterPrefs;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.cd.GrowMoreIntradayTipsTest.acitivity.IntradayCallActivity;
import com.cd.GrowMoreIntradayTipsTest.acitivity.LoginActivity;

import java.util.ArrayList;

/**
 * Fields are public and shared by the listeners, the delayed Runnables and the lifecycle methods;
 * intraModules is the one list that every listener refills and every adapter is built over.
 */
public class IntradayFragment extends Fragment {

    /**
     * Filled only by the value listeners below; its size decides whether a snapshot clears and
     * rebuilds it or fills it first, and whether the no-data label is hidden.
     */
    public ArrayList<Tip> intraModules = new ArrayList<>();
    public RecyclerView recyclerView;
    public DeliveryAdapter adapter;
    public DatabaseReference mbase;
    public TextView tvDataNotFound;
    public IntradayCallActivity intradayCallActivity;
    public ProgressDialog progressDialog;
    /**
     * True until showProgressDialog runs, so only the first onCreateView on this instance shows
     * the loading dialog; later views of the same instance take the dismiss path instead.
     */
    public boolean firstTime = true;
    /**
     * The one-second check and the database listener this fragment's view started, with the query
     * it listens on; onDestroyView stops both.
     */
    public Handler refreshHandler;
    public Runnable refresher;
    public Query query;
    public ValueEventListener listener;

    /**
     * The framework recreates fragments through this no-argument constructor; onCreateView then
     * takes intradayCallActivity from getActivity().
     */
    public IntradayFragment() {

    }

    /**
     * Stores the host directly; onCreateView looks it up from getActivity() only when this field
     * is still null.
     */
    public IntradayFragment(IntradayCallActivity intradayCallActivity) {
        this.intradayCallActivity = intradayCallActivity;
    }

    /**
     * Posts a Runnable that reposts itself every 1000 ms, first running 1000 ms after this call,
     * and hides the no-data label whenever intraModules is non-empty. The Handler and Runnable go
     * to fields so onDestroyView can cancel the loop.
     */
    private void refreshData() {
        refreshHandler = new Handler();
        refreshHandler.postDelayed(refresher = new Runnable() {
            @Override
            public void run() {
                // Only hides the label; with an empty list the label keeps whatever visibility it
                // already had.
                if (intraModules.size() != 0) {
                    tvDataNotFound.setVisibility(View.GONE);
                }
                // Reposting the same Runnable is what keeps the check repeating; it stops when
                // onDestroyView removes this Runnable from refreshHandler.
                refreshHandler.postDelayed(this, 1000);
            }
        }, 1000);

    }

    /**
     * Shows a login prompt 5000 ms after the call, unless the user has left the screen by then. Yes
     * opens LoginActivity; No only dismisses the prompt.
     */
    private void showAlertDialogLogin() {
        // The no-argument Handler posts to the looper of the thread that created it, here the one
        // running onCreateView, so the prompt is built on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getActivity().isFinishing()) return;

                // Built with getContext() at the moment the 5000 ms delay ends, after the guard
                // above has checked the activity.
                new AlertDialog.Builder(getContext())
                        .setMessage("Please Login to Show Detail")
                        .setPositiveButton(android.R.string.yes,
                                new DialogInterface.OnClickListener() {
                                    public void
                                    onClick(DialogInterface dialog,
                                            int which) {
                                        // Yes starts LoginActivity on top of the current activity
                                        // without finishing it.
                                        startActivity(new Intent(getActivity(), LoginActivity.class));
                                    }
                                })
                        .setNegativeButton(android.R.string.no,
                                new DialogInterface.OnClickListener() {
                                    public void
                                    onClick(DialogInterface dialog,
                                            int which) {
                                        dialog.dismiss();
                                    }
                                })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        }, 5000);


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters: the label is found before refreshData starts touching it, and query and
     * listener are set in both branches because onDestroyView removes them without a null check.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_intra, container, false);
        // When the no-argument constructor was used, the host comes from getActivity(); the cast
        // throws ClassCastException if the host is another activity type.
        if (intradayCallActivity == null) intradayCallActivity = (IntradayCallActivity) getActivity();

        tvDataNotFound = view.findViewById(R.id.tv_datafound);
        // mbase points at the DeliveryList node; the else branch below listens on it directly.
        mbase = FirebaseDatabase.getInstance().getReference("DeliveryList");

        refreshData();
        recyclerView = view.findViewById(R.id.recyclerIntra);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Example: the first onCreateView shows "Loading..." and showProgressDialog clears
        // firstTime, so when the view is destroyed and recreated on the same instance, the else
        // branch dismisses the dialog kept from that first time.
        if (firstTime) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Loading...");
            progressDialog.show();
            showProgressDialog();
        } else {
            progressDialog.dismiss();
        }


        // The stored skip value, compared ignoring case with "SkipValue", picks which listener is
        // attached; only this matching branch schedules the login prompt.
        if (CounterPrefs.getskipVal(getActivity()).equalsIgnoreCase("SkipValue")) {

            // A fresh reference to the same DeliveryList path that mbase holds.
            final DatabaseReference deliveryList = FirebaseDatabase.
                    getInstance().
                    getReference("DeliveryList");
            // The result of b(2) is kept in query so that onDestroyView can call
            // removeEventListener on it.
            query = deliveryList.b(2);
            // The value returned by a(...) is kept as listener, the object onDestroyView later
            // removes from query.
            listener = query.a(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {


                    // The list size picks the branch. Any tip held means clear and rebuild from
                    // the snapshot; zero means a first fill.
                    if (intraModules.size() > 0) {
                        // Clearing first keeps a rebuild from appending duplicates: a snapshot of
                        // 4 children over a list already holding 4 tips gives 4 tips, not 8.
                        intraModules.clear();
                        // Hidden before the loop, so the label goes away even when the new
                        // snapshot has no children.
                        tvDataNotFound.setVisibility(View.GONE);
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                            // Each field is read as a String; a child that is absent yields null,
                            // which is handed to the Tip setter unchanged.
                            String companyName = snapshot.child("companyName").getValue(String.class);
                            String date = snapshot.child("date").getValue(String.class);
                            String position = snapshot.child("position").getValue(String.class);
                            String stopLoss = snapshot.child("stopLoss").getValue(String.class);
                            String target1 = snapshot.child("target1").getValue(String.class);
                            String target2 = snapshot.child("target2").getValue(String.class);
                            String target3 = snapshot.child("target3").getValue(String.class);
                            String isBuy = snapshot.child("isBuy").getValue(String.class);

                            String stopLossHIT = snapshot.child("stopLossHIT").getValue(String.class);
                            String target1HIT = snapshot.child("target1HIT").getValue(String.class);
                            String target2HIT = snapshot.child("target2HIT").getValue(String.class);
                            String target3HIT = snapshot.child("target3HIT").getValue(String.class);


                            Tip tip = new Tip();
                            tip.setCompanyName(companyName);
                            tip.setDate(date);
                            tip.setPosition(position);
                            tip.setStopLoss(stopLoss);
                            tip.setTarget1(target1);
                            tip.setTarget2(target2);
                            tip.setTarget3(target3);

                            tip.setStopLossHit(stopLossHIT);
                            tip.setTarget1Hit(target1HIT);
                            tip.setTarget2Hit(target2HIT);
                            tip.setTarget3Hit(target3HIT);

                            tip.setIsBuy(isBuy);


                            // The tip is added before the name check, so a child without a name
                            // still appears in the list.
                            intraModules.add(tip);

                            // Only reached when the list already held a tip. A missing or empty
                            // name opens an alert whose OK button finishes the host activity; any
                            // exception while building or showing it is swallowed.
                            if (companyName == null || companyName.isEmpty()) {
                                try {
                                    AlertDialog alertDialog;
                                    // One alert is created for each nameless child, so a snapshot
                                    // with two such children opens two alerts.
                                    alertDialog = new AlertDialog.Builder(getContext()).create();
                                    alertDialog.setTitle("Alert");
                                    alertDialog.setMessage("Data not Found");
                                    alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            getActivity().finish();

                                        }
                                    });
                                    alertDialog.show();
                                } catch (Exception ex) {

                                }
                            }
                        }
                        // A new adapter is built over the same list on every change rather than
                        // reusing the previous one.
                        adapter = new DeliveryAdapter(intraModules, intradayCallActivity);

                    } else {


                        // First fill: appends one Tip per child in snapshot order; the label is
                        // left alone here and is hidden later by the one-second refresher or by
                        // onResume.
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                            String companyName = snapshot.child("companyName").getValue(String.class);
                            String date = snapshot.child("date").getValue(String.class);
                            String position = snapshot.child("position").getValue(String.class);
                            String stopLoss = snapshot.child("stopLoss").getValue(String.class);
                            String target1 = snapshot.child("target1").getValue(String.class);
                            String target2 = snapshot.child("target2").getValue(String.class);
                            String target3 = snapshot.child("target3").getValue(String.class);
                            String isBuy = snapshot.child("isBuy").getValue(String.class);
                            String stopLossHIT = snapshot.child("stopLossHIT").getValue(String.class);
                            String target1HIT = snapshot.child("target1HIT").getValue(String.class);
                            String target2HIT = snapshot.child("target2HIT").getValue(String.class);
                            String target3HIT = snapshot.child("target3HIT").getValue(String.class);


                            Tip tip = new Tip();

                            tip.setCompanyName(companyName);
                            tip.setDate(date);
                            tip.setPosition(position);
                            tip.setStopLoss(stopLoss);
                            tip.setTarget1(target1);
                            tip.setTarget2(target2);
                            tip.setTarget3(target3);
                            tip.setStopLossHit(stopLossHIT);
                            tip.setTarget1Hit(target1HIT);
                            tip.setTarget2Hit(target2HIT);
                            tip.setTarget3Hit(target3HIT);
                            tip.setIsBuy(isBuy);


                            intraModules.add(tip);


                        }

                        adapter = new DeliveryAdapter(intraModules, intradayCallActivity);

                    }
                    // Runs after either branch; with zero children the RecyclerView gets an
                    // adapter over an empty list.
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });


            showAlertDialogLogin();

        } else {

            // The listener is attached to mbase itself, so query holds mbase for removal in
            // onDestroyView.
            query = mbase;
            listener = mbase.a(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                    // Same size rule as the other listener: any tip held means clear and rebuild,
                    // zero means a first fill.
                    if (intraModules.size() > 0) {
                        // Unlike the other listener, this rebuild has no check on an empty company
                        // name and opens no alert.
                        intraModules.clear();
                        tvDataNotFound.setVisibility(View.GONE);
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                            String companyName = snapshot.child("companyName").getValue(String.class);
                            String date = snapshot.child("date").getValue(String.class);
                            String position = snapshot.child("position").getValue(String.class);
                            String stopLoss = snapshot.child("stopLoss").getValue(String.class);
                            String target1 = snapshot.child("target1").getValue(String.class);
                            String target2 = snapshot.child("target2").getValue(String.class);
                            String target3 = snapshot.child("target3").getValue(String.class);
                            String isBuy = snapshot.child("isBuy").getValue(String.class);
                            String stopLossHIT = snapshot.child("stopLossHIT").getValue(String.class);
                            String target1HIT = snapshot.child("target1HIT").getValue(String.class);
                            String target2HIT = snapshot.child("target2HIT").getValue(String.class);
                            String target3HIT = snapshot.child("target3HIT").getValue(String.class);


                            Tip tip = new Tip();
                            tip.setCompanyName(companyName);
                            tip.setDate(date);
                            tip.setPosition(position);
                            tip.setStopLoss(stopLoss);
                            tip.setTarget1(target1);
                            tip.setTarget2(target2);
                            tip.setTarget3(target3);
                            tip.setIsBuy(isBuy);

                            tip.setStopLossHit(stopLossHIT);
                            tip.setTarget1Hit(target1HIT);
                            tip.setTarget2Hit(target2HIT);
                            tip.setTarget3Hit(target3HIT);


                            intraModules.add(tip);
                        }
                        adapter = new DeliveryAdapter(intraModules, intradayCallActivity);

                    } else {


                        // Same first fill as the other listener: one Tip per child, appended in
                        // snapshot order, with the label left to the refresher and onResume.
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                            String companyName = snapshot.child("companyName").getValue(String.class);
                            String date = snapshot.child("date").getValue(String.class);
                            String position = snapshot.child("position").getValue(String.class);
                            String stopLoss = snapshot.child("stopLoss").getValue(String.class);
                            String target1 = snapshot.child("target1").getValue(String.class);
                            String target2 = snapshot.child("target2").getValue(String.class);
                            String target3 = snapshot.child("target3").getValue(String.class);
                            String isBuy = snapshot.child("isBuy").getValue(String.class);
                            String stopLossHIT = snapshot.child("stopLossHIT").getValue(String.class);
                            String target1HIT = snapshot.child("target1HIT").getValue(String.class);
                            String target2HIT = snapshot.child("target2HIT").getValue(String.class);
                            String target3HIT = snapshot.child("target3HIT").getValue(String.class);


                            Tip tip = new Tip();

                            tip.setCompanyName(companyName);
                            tip.setDate(date);
                            tip.setPosition(position);
                            tip.setStopLoss(stopLoss);
                            tip.setTarget1(target1);
                            tip.setTarget2(target2);
                            tip.setTarget3(target3);
                            tip.setStopLossHit(stopLossHIT);
                            tip.setTarget1Hit(target1HIT);
                            tip.setTarget2Hit(target2HIT);
                            tip.setTarget3Hit(target3HIT);
                            tip.setIsBuy(isBuy);


                            intraModules.add(tip);


                        }

                        adapter = new DeliveryAdapter(intraModules, intradayCallActivity);

                    }
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });

        }//end else

        return view;
    }

    /**
     * Schedules the dismissal of the loading dialog 2000 ms later, but clears firstTime at once,
     * so a view created within those 2 seconds already takes the dismiss path.
     */
    private void showProgressDialog() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 2000);

        firstTime = false;
    }

    /**
     * Stops the one-second loop and detaches the database listener; without this the loop keeps
     * touching the old view's label and the listener keeps rebuilding the list after the view is
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        refreshHandler.removeCallbacks(refresher);
        query.removeEventListener(listener);
    }

    /**
     * On return to the screen, refreshes an adapter that already exists and hides the label if
     * tips are held; before the first data change the adapter is null and nothing happens.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (intraModules.size() != 0) {
                tvDataNotFound.setVisibility(View.GONE);
            }

        }

    }
}
