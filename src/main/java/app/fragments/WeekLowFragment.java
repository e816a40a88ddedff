/*
 * Shows stock rows scraped from a web page's table in a RecyclerView, loading them when the view
 * is created and again on each swipe-to-refresh. onCreateView looks up the views, wires the
 * refresh listener and starts a WeekLowFetchTask, which parses rows into its own list off the main
 * thread. Its onPostExecute copies them into userArrayList and calls setRecyclerView to bind a
 * fresh StockListAdapter. The fields name, date, change and percentageChange are written from the
 * background task, so tasks that overlap share them.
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

/**
 * Lists stocks read from a web page. Each fetch replaces the rows in userArrayList with the
 * page's rows when it ends.
 */
public class WeekLowFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView rvWeekLowData;
    /**
     * Scratch values for the row being parsed. date keeps its last value when the header span is
     * empty, so it can carry over from an earlier row or fetch.
     */
    private String name;
    private String date;
    private String lastPrice;
    private String change;
    private String percentageChange;
    private String value;
    /**
     * Every adapter gets this same list object; only onPostExecute changes it, clearing and
     * refilling it in place.
     */
    private final ArrayList<MarketItem> userArrayList = new ArrayList<>();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ProgressBar mProgressBar;

    private void initListner() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        // Runs on a later pass of the main loop. It clears any leftover spinner and binds
        // userArrayList, empty unless a fetch already ended, so the list has an adapter from the
        // start.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if(mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                setRecyclerView();
            }
        });
    }

    private void initView(View view){

        rvWeekLowData = view.findViewById(R.id.rv_week_lowData);
        mProgressBar = view.findViewById(R.id.progrssBar_week_low);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_containerr_week_low);
    }

    /**
     * Creates a new adapter on each call instead of notifying the old one; rows reach the screen
     * only through this call, so it must follow any change to userArrayList.
     */
    private void setRecyclerView(){

        rvWeekLowData.setHasFixedSize(true);
        rvWeekLowData.setLayoutManager(new LinearLayoutManager(getActivity()));
        StockListAdapter myAdapter = new StockListAdapter(getActivity(),getActivity(),userArrayList);
        rvWeekLowData.setAdapter(myAdapter);
    }

    public WeekLowFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_week_low, container, false);

        initView(view);
        initListner();

        new WeekLowFetchTask().execute();

        return view;
    }

    @Override
    public void onRefresh() {

        // A refresh downloads the page again. It rebinds the current list and stops the spinner
        // 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stop animation (This will be after 2 seconds)
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
        setRecyclerView();
        new WeekLowFetchTask().execute();
    }

    @SuppressLint("StaticFieldLeak")
    public class WeekLowFetchTask extends AsyncTask<Void, Void, Void>{
        private final ArrayList<MarketItem> items = new ArrayList<>();
        private boolean offline;

        @Override
        public Void doInBackground(Void... voids) {


            try {
                Element doc = Jsoup.connect("https://www.moneycontrol.com/stocks/marketstats/nselow/index.php").get();
                // get(1) needs at least two matches. With fewer it throws
                // IndexOutOfBoundsException, caught below.
                ArrayList<Element> elements = doc.select("tbody").get(1).select("tr");
                Elements header = doc.getElementsByClass("clearfix wbg MB10");

                for (Element tr: elements){

                    // tr.select("tr") matches tr itself, so get(0) is this row. Rows whose first
                    // link text is empty, Watchlist or Portfolio (any case) are skipped.
                    if(!tr.select("tr").get(0).select("a").text().equalsIgnoreCase("Watchlist") &&
                            !tr.select("tr").get(0).select("a").text().equalsIgnoreCase("Portfolio") &&
                            !tr.select("tr").get(0).select("a").text().isEmpty()) {

                        // Takes the link's title attribute unchanged.
                        name = tr.select("tr").get(0).select("a").attr("title");
                        if(!header.select("span").text().isEmpty()){

                            // Drops the first two characters of the span text. One-character text
                            // makes substring throw StringIndexOutOfBoundsException, which the
                            // IndexOutOfBoundsException catch takes, ending the parse.
                            date = header.select("span").text().substring(2);
                        }
                        // Cell 3 counts from 0, so it is the fourth; a missing cell gives ""
                        // rather than throwing.
                        lastPrice = tr.select("td").eq(3).text();

                        // Cells of one character or fewer skip the split, so change and
                        // percentageChange stay empty.
                        change = "";
                        // The reset matters because these are shared fragment fields: without it,
                        // a row with a short fifth cell would keep the previous row's values.
                        percentageChange = "";
                        if(tr.select("td").eq(4).text().length()>1) {
                            // Splits on any run of whitespace: "1.5  2.0" gives "1.5" and "2.0".
                            // A single token leaves percentageChange empty.
                            String[] change_percentageChange = tr.select("td").eq(4).text().split("\\s+");
                            change = change_percentageChange[0];
                            if (change_percentageChange.length > 1)
                                percentageChange = change_percentageChange[1];
                        }
                        // Built with the five-argument constructor: name, date, lastPrice,
                        // percentageChange and the list tag.
                        MarketItem userItem = new MarketItem(name, date, lastPrice, percentageChange,"weeklow");
                        items.add(userItem);
                    }
                }


            } catch (IOException e) {
                // onPostExecute then keeps the old rows and shows a toast instead.
                offline = true;
            } catch (IndexOutOfBoundsException e) {
                // a page without a second table lists no rows
            }
            return null;
        }

        @Override
        public void onCancelled(Void result){

            super.onCancelled(result);
        }

        @Override
        public void onPostExecute(Void result){

            // Skipped once the fragment is detached, since getActivity() is then null. Without an
            // IOException the list is replaced even by an empty result, and rows added before an
            // IndexOutOfBoundsException are kept.
            if(getActivity()!=null) {

                mProgressBar.setVisibility(View.GONE);
                mProgressBar.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out));
                mSwipeRefreshLayout.setRefreshing(false);
                if (offline) {
                    Toast.makeText(getActivity(), "Please Connect Internet", Toast.LENGTH_LONG).show();
                } else {
                    userArrayList.clear();
                    userArrayList.addAll(items);
                    setRecyclerView();
                }
            }
        }

        @Override
        public void onPreExecute(){

            // When detached, the bar is left as it was.
            if(getActivity()!=null) {

                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in));
            }
        }

    }
}
