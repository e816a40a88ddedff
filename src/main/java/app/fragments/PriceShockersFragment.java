/*
 * Scrapes a web page's price-shocker table into MarketItem rows and lists them in a
 * swipe-to-refresh RecyclerView. onCreateView binds the views, posts a Runnable that builds the
 * adapter, and starts a ShockersLoadTask. The task parses rows off the main thread, then
 * onPostExecute swaps them into userArrayList and rebuilds the adapter. This class changes
 * userArrayList only in onPostExecute. A swipe rebuilds the adapter at once from the current list
 * and starts another task.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.StockListAdapter;
import app.tips.model.MarketItem;

import com.cd.GrowMoreIntradayTipsTest.R;

import org.jsoup.Jsoup;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.util.ArrayList;

public class PriceShockersFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView rvpriceData;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ProgressBar mProgressBar;
    /**
     * The list each adapter is built on; it starts empty, so the first setRecyclerView shows no
     * rows until a task finishes.
     */
    private final ArrayList<MarketItem> userArrayList = new ArrayList<>();
    /**
     * Written by the background task for each row; because these are fields, date keeps its
     * earlier value when the header span text is empty.
     */
    private String name, date, lastPrice, percentageChange, value, change;

    private void initListner() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_green_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        // Runs on a later main-thread pass, not inside onCreateView; it stops any refresh spinner
        // and builds the adapter on the list, which is still empty.
        mSwipeRefreshLayout.post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        setRecyclerView();
                    }
                }
        );
    }

    private void initView(View view) {
        rvpriceData = (RecyclerView) view.findViewById(R.id.rv_priceData);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progrssBar_price);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container_price);

    }

    private void setRecyclerView() {
        rvpriceData.setHasFixedSize(true);
        rvpriceData.setLayoutManager(new LinearLayoutManager(getActivity()));
        StockListAdapter valueAdapter = new StockListAdapter(getActivity(), getActivity(), userArrayList);
        rvpriceData.setAdapter(valueAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_price_shockers, container, false);
        initView(view);
        initListner();
        new ShockersLoadTask().execute();
        return view;
    }

    @Override
    public void onRefresh() {
        // Clears the spinner after 2000 ms whether or not the task has finished; onPostExecute
        // also clears it when the task ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);

        // Rebuilds the adapter from the current list right away; new rows appear only when the new
        // task's onPostExecute rebuilds it again.
        setRecyclerView();
        new ShockersLoadTask().execute();
    }

    @SuppressLint("StaticFieldLeak")
    public class ShockersLoadTask extends AsyncTask<Void, Void, Void> {
        private final ArrayList<MarketItem> items = new ArrayList<>();
        /**
         * Set only on IOException; onPostExecute then shows a toast and leaves the shown list
         * unchanged.
         */
        private boolean offline;

        @Override
        public Void doInBackground(Void... voids) {

            try {
                Element document = Jsoup.connect("https://www.moneycontrol.com/stocks/marketstats/nse_pshockers/index.php").get();
                Elements elements = document.select("tbody");
                // Needs at least two tbody elements, because the rows come from the second one
                // (index 1); with fewer, the catch below lists no rows.
                Element body = elements.get(1);
                Elements content = body.select("tr");
                Elements header = document.getElementsByClass("clearfix wbg MB10");

                for (Element tr : content) {
                    // Skips rows whose first link text is empty or equals Watchlist or Portfolio,
                    // ignoring case.
                    if (!tr.select("tr").get(0).select("a").text().equalsIgnoreCase("Watchlist") &&
                            !tr.select("tr").get(0).select("a").text().equalsIgnoreCase("Portfolio") &&
                            !tr.select("tr").get(0).select("a").text().isEmpty()) {
                        Elements tds = tr.select("tr").get(0).select("td");
                        Elements links = tds.select("a");
                        name = links.get(0).text();
                        if (!header.select("span").text().isEmpty()) {
                            // substring(2) drops the first two characters; a one-character span
                            // text throws StringIndexOutOfBoundsException, which the
                            // IndexOutOfBoundsException catch takes, ending the loop with the rows
                            // collected so far.
                            date = header.select("span").text().substring(2);
                        }

                        Elements cells = tr.select("td");
                        // eq returns an empty selection when a row has too few cells, so text()
                        // yields an empty string rather than throwing; a four-cell row gets a
                        // lastPrice and an empty percentageChange.
                        lastPrice = cells.eq(3).text();
                        percentageChange = cells.eq(4).text();

                        MarketItem marketItem = new MarketItem(name, date, lastPrice, percentageChange, "priceShockers");
                        items.add(marketItem);
                    }
                }
            } catch (IOException e) {
                offline = true;
            } catch (IndexOutOfBoundsException e) {
                // a page without a second table lists no rows
            }
            return null;
        }

        @Override
        public void onCancelled(Void aVoid) {
            super.onCancelled(aVoid);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // When the fragment is detached, every view update is skipped and the task's rows are
            // dropped.
            if (getActivity() != null) {
                mProgressBar.setVisibility(View.GONE);
                mProgressBar.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out));
                mSwipeRefreshLayout.setRefreshing(false);
                if (offline) {
                    Toast.makeText(getActivity(), "Please Connect Internet", Toast.LENGTH_LONG).show();
                } else {
                    // Replaces the shown rows; an empty items list, such as from a page with no
                    // second tbody, empties the list.
                    userArrayList.clear();
                    userArrayList.addAll(items);
                    setRecyclerView();
                }
            }
        }

        @Override
        public void onPreExecute() {

            // Shows the progress bar only while attached; onPostExecute hides it again.
            if (getActivity() != null) {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in));
            }

        }
    }
}
