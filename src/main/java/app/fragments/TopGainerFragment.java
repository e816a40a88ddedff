/*
 * Fetches a market statistics page with Jsoup in an AsyncTask and turns the rows of its second
 * table into MarketItem objects. GainerLoadTask collects rows into its own items list off the main
 * thread. Only in onPostExecute, on the main thread, does it copy them into userArrayList and bind
 * a new adapter, or show a toast when the fetch threw IOException. The parse writes the fragment
 * fields name, lastPrice, date, change and percentageChange from the background thread. date
 * carries over between rows and between runs whenever the header has no span text.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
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

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Gainer rows are scraped from a web page and shown from userArrayList through StockListAdapter.
 * Pull-to-refresh loads the page again.
 */
public class TopGainerFragment extends Fragment implements  SwipeRefreshLayout.OnRefreshListener{
    private RecyclerView rvTopGainerData ;
    /**
     * Scratch values for the row being parsed; change and percentageChange are reset per row, date
     * is not.
     */
    private String name, lastPrice, change, percentageChange, date,value;
    private ProgressBar mProgressBar;
    /**
     * The rows shown. Each run of GainerLoadTask replaces them with the page's rows when it ends.
     */
    private final ArrayList<MarketItem> userArrayList = new ArrayList<>();
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private void initView(View view) {
        rvTopGainerData = view.findViewById(R.id.rv_topgainerData);
        mProgressBar  = view.findViewById(R.id.progrssBar_gainer);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container_gainer);
    }

    /**
     * The four colors cycle in the refresh spinner. The posted runnable runs on a later pass of
     * the main queue: it clears any refreshing state and binds the list, which is still empty
     * before the first load ends.
     */
    private void initListner(){
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        mSwipeRefreshLayout.post(new Runnable(){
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

    /**
     * Builds a fresh StockListAdapter over the same userArrayList on every call, so the rows shown
     * are whatever that list holds at that moment.
     */
    private void setRecyclerView(){
        rvTopGainerData.setHasFixedSize(true);
        rvTopGainerData.setLayoutManager(new LinearLayoutManager(getActivity()));
        StockListAdapter gainerReportAdapter = new StockListAdapter(getActivity(), getActivity(), userArrayList);
        rvTopGainerData.setAdapter(gainerReportAdapter);

    }

    /**
     * A non-static inner class, so it can reach the fragment's views; an AsyncTask runs only once,
     * which is why every load creates a new instance.
     */
    @SuppressLint("StaticFieldLeak")
    public class GainerLoadTask extends AsyncTask<Void,Void,Void>{
        /**
         * Filled only in doInBackground and read only in onPostExecute, so userArrayList is never
         * changed from the background thread; offline is set only by an IOException.
         */
        private final ArrayList<MarketItem> items = new ArrayList<>();
        private boolean offline;

        @Override
        protected void onPreExecute() {
            // Skipped when the fragment is no longer attached to an activity.
            if(getActivity() !=null) {
                mProgressBar.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
                mProgressBar.startAnimation(animation);
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try{
                String websiteUrl = "https://www.moneycontrol.com/stocks/marketstats/nse-gainer/nifty500-mul50:25:25_125/";
                // A failed fetch leaves the list unchanged, and onPostExecute says so.
                Element doc =  Jsoup.connect(websiteUrl).get();
                Elements table = doc.select("table");
                // Rows of the second table on the page
                ArrayList<Element> rows = table.get(1).select("tr");
                Elements header = doc.getElementsByClass("clearfix wbg MB10");
                // Starts at 1 so the header row 0 is skipped.
                for (int i=1; i < rows.size(); i++)
                {
                    Elements cells = rows.get(i).getElementsByTag("td");
                    String title = cells.get(0).select("td.PR").select("a").attr("title");
                    // Rows whose first cell has no titled link inside td.PR are left out.
                    if(!(title.isEmpty()))
                    {
                        // This drops the first and last characters of the title. A title of length
                        // 1 throws, which ends the rows there (caught below).
                        name = cells.get(0).select("td.PR").select("a").attr("title").substring(1,cells.get(0).select("td.PR").select("a").attr("title").length()-1);
                        // A missing cell gives an empty value.
                        lastPrice = rows.get(i).select("td.uc").text();
                        // The first two characters of the header span text are dropped; an empty
                        // span text leaves date as the last value set.
                        if (!(header.select("span").text().isEmpty()))
                            date = header.select("span").text().substring(2);
                        change = "";
                        percentageChange = "";
                        // A td.green text of 0 or 1 characters leaves both change values empty.
                        if (rows.get(i).select("td.green").text().length() > 1) {
                            // Two tokens separated by whitespace, for example "12.5 3.4%" becoming
                            // "12.5" and "3.4%". A single token leaves the percentage empty.
                            String[] change_percentageChange = rows.get(i).select("td.green").text().split("\\s+");
                            change = change_percentageChange[0];
                            if (change_percentageChange.length > 1)
                                percentageChange = change_percentageChange[1];

                        }
                        MarketItem marketItem = new MarketItem(name, date, lastPrice, change, percentageChange, "gainer");
                        items.add(marketItem);
                    }
                }
            }catch (IOException e){
                offline = true;
            }catch (IndexOutOfBoundsException e){
                // a page without a second table lists no rows, an odd row ends them there
            }
            // Rows gathered before an IndexOutOfBoundsException stay in items and still replace
            // the list, since offline remains false.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Results of a task that finishes after the fragment left its activity are dropped.
            if(getActivity()!=null){
                mProgressBar.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(getActivity(),R.anim.fade_out);
                mProgressBar.startAnimation(animation);
                mSwipeRefreshLayout.setRefreshing(false);
                if (offline) {
                    Toast.makeText(getActivity(), "Please Connect Internet", Toast.LENGTH_LONG).show();
                } else {
                    // The list is cleared and refilled in place, then a new adapter is bound to
                    // it.
                    userArrayList.clear();
                    userArrayList.addAll(items);
                    setRecyclerView();
                }
            }
        }

        @Override
        protected void onCancelled(Void aVoid) {
            super.onCancelled(aVoid);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_top_gainer, container, false);
        initView(view);
        initListner();
        // First load; the runnable posted in initListner may bind the still-empty list before this
        // one finishes.
        new GainerLoadTask().execute();
        return view;
    }

    @Override
    public void onRefresh() {
        // This Handler uses the calling thread's looper, the main one here, and hides the spinner
        // after 2000 ms even if the load is still running.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
        setRecyclerView();
        // Each pull starts another task, so overlapping loads each replace the list as they finish
        // and the last to finish wins.
        new GainerLoadTask().execute();
    }
}
