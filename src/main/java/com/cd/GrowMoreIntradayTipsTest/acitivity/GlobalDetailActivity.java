/*
 * Scrapes a table of global market indices from a public web page and lists the rows in a
 * swipe-to-refresh RecyclerView. onCreate wires the views and listeners, then starts one
 * background fetch, and each swipe refresh starts another. Rows are parsed off the main thread
 * into a task-local list. Only onPostExecute, which runs on the main thread, replaces the shared
 * list and rebinds the adapter. The name, date, flag, value and change fields belong to the
 * activity, so their values carry over from row to row and from one fetch to the next.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.StockListAdapter;
import app.tips.model.MarketItem;

import com.cd.GrowMoreIntradayTipsTest.R;

import androidx.appcompat.app.AppCompatActivity;

import org.jsoup.Jsoup;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.nodes.Element;

/**
 * Shows global index rows scraped from a web page. FetchGlobalDataTask loads them and puts them
 * in userArrayList when it ends, and the RecyclerView displays that list.
 */
public class GlobalDetailActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Final and shared with every adapter that setRecyclerView builds. Only onPostExecute changes
     * it, so an adapter never sees a partly filled list.
     */
    private final java.util.ArrayList<MarketItem> userArrayList = new ArrayList<MarketItem>();
    /**
     * Per-row parse results are kept as fields. An empty cell leaves the previous row's value in
     * place, so a row can inherit a name, date, flag, value or change from a row above it, even
     * one from an earlier fetch.
     */
    private String name;
    private String date;
    private String flagImg;
    private String value;
    private String change;
    private String percentageChange;
    private RecyclerView rvGlobalData;
    /**
     * Same object as this. It is set in onCreate before any listener or task reads it.
     */
    private GlobalDetailActivity mActivity;
    // Image Back btn
    private ImageView mIvBackBtn;
    private ProgressBar mProgressBar;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * This builds a new adapter over the same shared list on every call. It is called when a fetch
     * ends, on layout and on refresh.
     */
    private void setRecyclerView() {

        rvGlobalData.setHasFixedSize(true);
        rvGlobalData.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        StockListAdapter stockListAdapter = new StockListAdapter(mActivity, mActivity, userArrayList);
        rvGlobalData.setAdapter(stockListAdapter);
    }

    private void initListner() {


        mIvBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens a new DashboardActivity instead of finishing, so this screen stays on the
                // back stack.
                startActivity(new Intent(mActivity, DashboardActivity.class));
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Configure the refreshing colors
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        // Posted so it runs once the view is attached. It binds whatever the list holds at that
        // moment, which is empty unless a fetch has already finished.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                // Show the current list
                setRecyclerView();
            }
        });
    }

    private void initView() {
        rvGlobalData = findViewById(R.id.rv_globalData);
        mProgressBar = findViewById(R.id.progrssBar_global);
        mIvBackBtn = findViewById(R.id.iv_back_arrow);
        mSwipeRefreshLayout = findViewById(R.id.swipe_container);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_detail);
        mActivity = GlobalDetailActivity.this;

        initView();
        initListner();

        // Only one fetch starts here; later fetches come from onRefresh.
        new FetchGlobalDataTask().execute();
    }


    /**
     * A non-static inner task, so it reads the activity's views and fields directly. The lint
     * warning about holding the activity is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public class FetchGlobalDataTask extends AsyncTask<Void, Void, Void> {
        /**
         * Collects rows for this run only, so the background thread never touches the shared list.
         */
        private final ArrayList<MarketItem> items = new ArrayList<>();
        /**
         * Set only on IOException. It makes onPostExecute keep the old list and show a toast
         * instead.
         */
        private boolean offline;

        @Override
        public void onPreExecute() {
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.fade_in));
        }

        @Override
        public Void doInBackground(Void... voids) {

            try {

                // Fetch the page and take its second table
                Element table = Jsoup.connect("https://www.moneycontrol.com/markets/global-indices/").get().select("table").get(1);
                //Row Data
                ArrayList<Element> rows = table.select("tr");

                // Starts at index 2, skipping the first two tr rows. For example, a table with 5
                // rows gives three passes (i = 2, 3, 4).
                for (int i = 2; i < rows.size(); i++) {

                    // Every read of the first cell uses get(0). A row with no td cells throws
                    // IndexOutOfBoundsException, which ends the loop, and the rows gathered so far
                    // are still shown.
                    if (!rows.get(i).getElementsByTag("td").get(0).select("a").attr("title").isEmpty()) {
                        name = rows.get(i).getElementsByTag("td").get(0).select("a").attr("title");
                    }
                    if (!rows.get(i).getElementsByTag("td").get(0).select("span.dt_mobile").text().isEmpty()) {
                        date = rows.get(i).getElementsByTag("td").get(0).select("span.dt_mobile").text();
                    }
                    if (!rows.get(i).getElementsByTag("td").get(0).select("img.flag_icon").attr("src").isEmpty()) {
                        flagImg = rows.get(i).getElementsByTag("td").get(0).select("img.flag_icon").attr("src");
                    }
                    // eq(1) selects the second cell. A text of one character or none keeps the
                    // previous row's value.
                    if (rows.get(i).getElementsByTag("td").eq(1).text().length() > 1) {
                        value = rows.get(i).getElementsByTag("td").eq(1).text();
                    }
                    // Example: change-cell text "12.50 0.34%" splits into change "12.50" and
                    // percentageChange "0.34%". A single token leaves percentageChange empty.
                    if (rows.get(i).getElementsByTag("td").eq(2).select("div").attr("class").length() > 1) {
                        // Reached only when the third cell holds a div whose class attribute is
                        // longer than one character. Otherwise change and percentageChange keep
                        // their earlier values.
                        String change_str = rows.get(i).getElementsByTag("td").eq(2).text();
                        String[] separated = change_str.split("\\s+");
                        change = separated[0];
                        percentageChange = separated.length > 1 ? separated[1] : "";
                    }

                    // Rows with these names, and rows before the first title, are never added to
                    // the list.
                    if (name == null || name.equalsIgnoreCase("European Markets") || name.equalsIgnoreCase("Asian Markets")) {

                        MarketItem item = new MarketItem(name, date, value, flagImg, change, percentageChange, "global");
                        // ArrayList.remove returns false and changes nothing when no equal item is
                        // present.
                        items.remove(item);
                    } else {
                        MarketItem item = new MarketItem(name, date, value, flagImg, change, percentageChange, "global");
                        items.add(item);
                    }

                }

            } catch (IOException e) {
                offline = true;
            } catch (IndexOutOfBoundsException e) {
                // a page without a second table lists no rows
            }
            return null;
        }

        /**
         * Runs on the main thread after doInBackground, which is why the shared list and the views
         * are changed here.
         */
        @Override
        public void onPostExecute(Void result) {

            mProgressBar.setVisibility(View.GONE);

            mProgressBar.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.fade_out));
            // Also stops a spinner started by onRefresh when the fetch ends before that method's
            // 2000 ms timer.
            mSwipeRefreshLayout.setRefreshing(false);
            if (offline) {
                Toast.makeText(mActivity, "Please Connect Internet", Toast.LENGTH_LONG).show();
            } else {
                // Clear followed by addAll swaps the contents in one main-thread step. A fetch
                // that found no rows leaves the list empty.
                userArrayList.clear();
                userArrayList.addAll(items);
                setRecyclerView();
            }
        }

        @Override
        public void onCancelled(Void result) {
            super.onCancelled(result);
        }
    }

    @Override
    public void onRefresh() {

        // A refresh fetches again. It rebinds the current list and stops the spinner after
        // 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Stop animation (This will be after 2 seconds)
                mSwipeRefreshLayout.setRefreshing(false);

            }
        }, 2000); // Delay in millis

        // Show the current list
        setRecyclerView();
        // Each refresh starts another task, even while one is still running. Whichever task's
        // onPostExecute runs last decides what the list holds.
        new FetchGlobalDataTask().execute();
    }
}
