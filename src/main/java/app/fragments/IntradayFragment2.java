/*
 * Shows a list of tips read from the database path "StockList" in a RecyclerView. onCreateView
 * starts a one-second refresher, may show a loading dialog that closes after two seconds, and
 * attaches a ValueEventListener. Which query it listens on depends on the stored skip value: when
 * that value equals "SkipValue", it uses the query from b(2) and schedules a login prompt;
 * otherwise it uses the whole reference. Every data change rebuilds intraModules from the
 * snapshot's children and installs a new IntradayAdapter. The handler, runnable, query and
 * listener are kept in fields so that onDestroyView can stop them.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.IntradayAdapter;
import app.tips.model.TipSummary;
import app.tips.support.CounterPrefs;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import b.e.d.t.s.z0.o.a;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.cd.GrowMoreIntradayTipsTest.acitivity.IntradayCallActivity;
import com.cd.GrowMoreIntradayTipsTest.acitivity.LoginActivity;

import java.util.ArrayList;

public class IntradayFragment2 extends Fragment {

    /**
     * Replaced on every data change; onResume refreshes it only once one exists.
     */
    public IntradayAdapter adapter;
    /**
     * Shared state: the listeners rebuild it, while the refresher and onResume read its size to
     * decide whether to hide tvDataNotFound.
     */
    public ArrayList<TipSummary> intraModules = new ArrayList<TipSummary>();
    public RecyclerView recyclerView;
    /**
     * This class only ever sets it to GONE; its starting visibility comes from the layout.
     */
    public TextView tvDataNotFound;
    /**
     * Set in onCreateView; the branch for other skip values listens on it directly.
     */
    public DatabaseReference mbase;

    /**
     * Read in onCreateView: while it is true and the activity is not finishing, each view creation
     * shows the loading dialog.
     */
    public boolean firstTime = true;

    /**
     * A new dialog is built on each view creation; showProgressDialog's delayed task closes it.
     */
    public ProgressDialog progressDialog;
    /**
     * Set by the one-argument constructor. When the system re-creates the fragment it uses the
     * no-argument one, and onCreateView takes it from getActivity().
     */
    public IntradayCallActivity activity;

    /**
     * The one-second check and the database listener this fragment's view started, with the query
     * it listens on; onDestroyView stops both.
     */
    public Handler refreshHandler;
    public Runnable refresher;
    /**
     * Holds either the b(2) query or mbase itself, whichever the listener was added to.
     */
    public Query query;
    public ValueEventListener listener;

    public IntradayFragment2() {
        // Required empty public constructor
    }

    @SuppressLint("ValidFragment")
    public IntradayFragment2(IntradayCallActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View mLayout = inflater.inflate(R.layout.fragment_intra, container, false);
        // If the host is not an IntradayCallActivity, this cast throws ClassCastException.
        if (activity == null) activity = (IntradayCallActivity) getActivity();

        // This must be found before refreshData, because the refresher's runnable reads this
        // field.
        tvDataNotFound = mLayout.findViewById(R.id.tv_datafound);
        mbase = FirebaseDatabase.b().c("StockList");
        // Starts the repeating one-second task, which only onDestroyView stops.
        refreshData();
        recyclerView = mLayout.findViewById(R.id.recyclerIntra);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Built on activity rather than getContext(); activity is non-null by this point because
        // of the fallback above.
        progressDialog = new ProgressDialog(activity);

        // On first creation, with the activity still active, "Loading..." is shown and its
        // dismissal is scheduled for two seconds later; otherwise the new dialog is dismissed
        // right away.
        if (firstTime && !activity.isFinishing()) {
            progressDialog.setMessage("Loading...");
            progressDialog.show();
            showProgressDialog();
        } else {
            progressDialog.dismiss();
        }

        // The match is case-insensitive, so "skipvalue" also takes this branch. If getskipVal
        // returned null, this call would throw NullPointerException.
        if (CounterPrefs.getskipVal(activity).equalsIgnoreCase("SkipValue")){

            // Listens on the query from b(2) of "StockList" instead of the whole reference, and
            // keeps both the query and the listener for removal.
            query = FirebaseDatabase.b().c("StockList").b(2);
            listener = query.a(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // Any row held means clear and rebuild; none means a first fill.
                    if (intraModules.size() > 0) {
                        // Clearing first keeps rows from the previous snapshot from appearing
                        // twice.
                        intraModules.clear();
                        // Only this rebuild path hides the text; after a first fill, the refresher
                        // or onResume hides it.
                        tvDataNotFound.setVisibility(View.GONE);

                        // Adds one TipSummary per child, in snapshot order. Example: a first
                        // snapshot with 3 children fills 3 rows through the size-0 path; a later
                        // one with 2 children finds 3 rows held, clears them and fills 2.
                        for (DataSnapshot dataSnapshot : snapshot.b()) {
                            String companyName = a.b(dataSnapshot.a("companyName").a_4.n.getValue(), String.class);
                            String date = a.b(dataSnapshot.a("date").a_4.n.getValue(), String.class);
                            String position = a.b(dataSnapshot.a("position").a_4.n.getValue(), String.class);
                            String stopLoss = a.b(dataSnapshot.a("stopLoss").a_4.n.getValue(), String.class);
                            String target1 = a.b(dataSnapshot.a("target1").a_4.n.getValue(), String.class);
                            String target2 = a.b(dataSnapshot.a("target2").a_4.n.getValue(), String.class);
                            String target3 = a.b(dataSnapshot.a("target3").a_4.n.getValue(), String.class);
                            String isBuy = a.b(dataSnapshot.a("isBuy").a_4.n.getValue(), String.class);

                            TipSummary sModule = new TipSummary();
                            sModule.setCompanyName(companyName);
                            sModule.setDate(date);
                            sModule.setPosition(position);
                            sModule.setStopLoss(stopLoss);
                            sModule.setTarget1(target1);
                            sModule.setTarget2(target2);
                            sModule.setTarget3(target3);
                            sModule.setIsBuy(isBuy);
                            intraModules.add(sModule);
                        }
                        // A new adapter over the rebuilt list replaces the old one on the
                        // RecyclerView.
                        adapter = new IntradayAdapter(intraModules, activity);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else if (intraModules.size() == 0) {
                        for (DataSnapshot dataSnapshot : snapshot.b()) {
                            String companyName = a.b(dataSnapshot.a("companyName").a_4.n.getValue(), String.class);
                            String date = a.b(dataSnapshot.a("date").a_4.n.getValue(), String.class);
                            String position = a.b(dataSnapshot.a("position").a_4.n.getValue(), String.class);
                            String stopLoss = a.b(dataSnapshot.a("stopLoss").a_4.n.getValue(), String.class);
                            String target1 = a.b(dataSnapshot.a("target1").a_4.n.getValue(), String.class);
                            String target2 = a.b(dataSnapshot.a("target2").a_4.n.getValue(), String.class);
                            String target3 = a.b(dataSnapshot.a("target3").a_4.n.getValue(), String.class);
                            String isBuy = a.b(dataSnapshot.a("isBuy").a_4.n.getValue(), String.class);

                            TipSummary sModule = new TipSummary();
                            sModule.setCompanyName(companyName);
                            sModule.setDate(date);
                            sModule.setPosition(position);
                            sModule.setStopLoss(stopLoss);
                            sModule.setTarget1(target1);
                            sModule.setTarget2(target2);
                            sModule.setTarget3(target3);
                            sModule.setIsBuy(isBuy);
                            intraModules.add(sModule);
                        }
                        adapter = new IntradayAdapter(intraModules, activity);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }

                // A cancelled read is ignored, and the list keeps its last contents.
                @Override
                public void onCancelled(DatabaseError error) {
                }
            });

            // Only this branch schedules the login prompt, after its listener is attached.
            showAlertDialogLogin();

        }

        else {

            // Storing mbase as query lets onDestroyView remove the listener from the same
            // reference it was added to.
            query = mbase;
            listener = mbase.a(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // The same rebuild rule as the skip branch: with rows held, clear and refill;
                    // with none, fill.
                    if (intraModules.size() > 0) {
                        intraModules.clear();
                        tvDataNotFound.setVisibility(View.GONE);

                        for (DataSnapshot dataSnapshot : snapshot.b()) {
                            String companyName = a.b(dataSnapshot.a("companyName").a_4.n.getValue(), String.class);
                            String date = a.b(dataSnapshot.a("date").a_4.n.getValue(), String.class);
                            String position = a.b(dataSnapshot.a("position").a_4.n.getValue(), String.class);
                            String stopLoss = a.b(dataSnapshot.a("stopLoss").a_4.n.getValue(), String.class);
                            String target1 = a.b(dataSnapshot.a("target1").a_4.n.getValue(), String.class);
                            String target2 = a.b(dataSnapshot.a("target2").a_4.n.getValue(), String.class);
                            String target3 = a.b(dataSnapshot.a("target3").a_4.n.getValue(), String.class);
                            String isBuy = a.b(dataSnapshot.a("isBuy").a_4.n.getValue(), String.class);

                            TipSummary sModule = new TipSummary();
                            sModule.setCompanyName(companyName);
                            sModule.setDate(date);
                            sModule.setPosition(position);
                            sModule.setStopLoss(stopLoss);
                            sModule.setTarget1(target1);
                            sModule.setTarget2(target2);
                            sModule.setTarget3(target3);
                            sModule.setIsBuy(isBuy);
                            intraModules.add(sModule);
                        }
                        adapter = new IntradayAdapter(intraModules, activity);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else if (intraModules.size() == 0) {
                        for (DataSnapshot dataSnapshot : snapshot.b()) {
                            String companyName = a.b(dataSnapshot.a("companyName").a_4.n.getValue(), String.class);
                            String date = a.b(dataSnapshot.a("date").a_4.n.getValue(), String.class);
                            String position = a.b(dataSnapshot.a("position").a_4.n.getValue(), String.class);
                            String stopLoss = a.b(dataSnapshot.a("stopLoss").a_4.n.getValue(), String.class);
                            String target1 = a.b(dataSnapshot.a("target1").a_4.n.getValue(), String.class);
                            String target2 = a.b(dataSnapshot.a("target2").a_4.n.getValue(), String.class);
                            String target3 = a.b(dataSnapshot.a("target3").a_4.n.getValue(), String.class);
                            String isBuy = a.b(dataSnapshot.a("isBuy").a_4.n.getValue(), String.class);

                            TipSummary sModule = new TipSummary();
                            sModule.setCompanyName(companyName);
                            sModule.setDate(date);
                            sModule.setPosition(position);
                            sModule.setStopLoss(stopLoss);
                            sModule.setTarget1(target1);
                            sModule.setTarget2(target2);
                            sModule.setTarget3(target3);
                            sModule.setIsBuy(isBuy);
                            intraModules.add(sModule);
                        }
                        adapter = new IntradayAdapter(intraModules, activity);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }

                // A cancelled read leaves the list as it was.
                @Override
                public void onCancelled(DatabaseError error) {
                }
            });
        }

        return mLayout;
    }

    /**
     * Every 1000 ms, hides tvDataNotFound if any rows exist, then posts itself again; the loop
     * runs until onDestroyView removes it. The no-argument Handler uses the calling thread's
     * Looper, which here is the main thread.
     */
    private void refreshData() {
        refreshHandler = new Handler();
        refresher = new Runnable() {
            @Override
            public void run() {

                if (intraModules.size() != 0) {
                    tvDataNotFound.setVisibility(View.GONE);
                }
                // Re-posting keeps the loop going even after the list has filled.
                refreshHandler.postDelayed(this, 1000);
            }
        };

        refreshHandler.postDelayed(refresher, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the loop and detaches the database listener, so neither one reaches this view's
        // widgets after it is destroyed.
        refreshHandler.removeCallbacks(refresher);
        // Removal needs the same query and listener instances that were used to add the listener,
        // which is why both are kept in fields.
        query.removeEventListener(listener);
    }

    /**
     * On return to the screen, an existing adapter is refreshed and the not-found text is hidden
     * if rows exist; before the first data change, adapter is null and nothing happens.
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

    /**
     * Closes the loading dialog 2000 ms after it opens, whether or not any data has arrived by
     * then.
     */
    private void showProgressDialog() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 2000);
    }

    private void showAlertDialogLogin() {
        // Assumes the host context is an Activity. The check runs when scheduling and again 5 s
        // later, before the dialog is built on activity.
        if (!((Activity) getContext()).isFinishing()) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checks again at run time because the host may have gone or started finishing
                    // during the five-second wait.
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    new AlertDialog.Builder(activity)
                            .setMessage("Please Login to Show Detail")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Yes opens LoginActivity.
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // No only closes the prompt; the list stays as it is.
                                    dialog.dismiss();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                }
            }, 5000); // 5000ms delay

        }

    }

}
