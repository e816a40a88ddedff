/*
 * Serves canned market-statistics HTML at six paths and checks that each tab of the market screen
 * parses its page into rows. It also checks that a pull to refresh rebinds the list, and that
 * short rows, short pages and failed loads leave the lists in a sound state. page and tr build the
 * HTML; seen and SEEN hold the text each row is expected to show. The expected text shows what is
 * taken from a row: a name, the price cell, and a change and percent drawn from cells 4 onward,
 * with a colour that depends on the tab.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import static com.cd.GrowMoreIntradayTipsTest.AppDriver.*;
import static com.cd.GrowMoreIntradayTipsTest.LocalPages.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MarketDetailActivityTest {

    /** The lists of the six tabs, in tab order. */
    private static final int[] LISTS = {R.id.rv_topgainerData, R.id.rv_toplosserData, R.id.rv_priceData,
            R.id.rv_volumeData, R.id.rv_week_highData, R.id.rv_week_lowData};

    /** A list page: the date header, a first table, then the second with a header, the rows and the rows a parser skips. */
    private static String page(String rows) {
        // The date span ": 03 Jun 2024" is what each row later shows after "NSE ", giving "NSE :
        // 03 Jun 2024" in seen.
        return "<div class=\"clearfix wbg MB10\"><span>: 03 Jun 2024</span></div><table><tr><td>Nifty 50</td></tr></table>"
                + "<table><tr><th>Company</th></tr>" + rows
                + "<tr><td><a>Watchlist</a></td></tr><tr><td><a>Portfolio</a></td></tr><tr><td>No link</td></tr></table>";
    }

    /** A stock row: the name link (title and text), two cells no list reads, the price, then cells 4 on. */
    private static String tr(String title, String name, String price, String... cells) {
        // Example: tr("[Acme Steel]", "Acme", "512.40", "+12.10 2.42%") gives five cells, with
        // "512.40" in cell 3 and "+12.10 2.42%" in cell 4; extra cells are joined with
        // "</td><td>", so a loser row puts "", "-3.20" and "-3.51%" in cells 4 to 6.
        return "<tr><td class=\"PR\"><a title=\"" + title + "\">" + name + "</a></td><td>EQ</td><td>A</td><td class=\"uc\">"
                + price + "</td><td class=\"green\">" + String.join("</td><td>", cells) + "</td></tr>";
    }

    /**
     * Gainer, loser, high and low rows show the title without its brackets ("[Acme Steel]" becomes
     * "Acme Steel", "Elm Motors" over "Elm"), while both shocker tabs show the link text ("Cedar
     * Power", not "Cedar").
     */
    private static final Map<String, String> PAGES = Map.of(
            "/stocks/marketstats/nse-gainer/nifty500-mul50:25:25_125/",
            page(tr("[Acme Steel]", "Acme", "512.40", "+12.10 2.42%") + tr("[Bolt Cables]", "Bolt", "96.75", "+1.85 1.95%")),
            "/stocks/marketstats/nse-loser/nifty500-mul50:25:25_125/",
            page(tr("[Birch Foods]", "Birch", "88.05", "", "-3.20", "-3.51%") + tr("[Coral Paints]", "Coral", "1,204.00", "", "-30.60", "-2.48%")),
            "/stocks/marketstats/nse_pshockers/index.php",
            page(tr("Cedar", "Cedar Power", "240.00", "9.75%") + tr("Dune", "Dune Mining", "57.30", "-8.20%")),
            "/stocks/marketstats/nse_vshockers/index.php",
            page(tr("Delta", "Delta Pharma", "1,020.50", "4.10%") + tr("Ember", "Ember Labs", "310.00", "6.70%")),
            "/stocks/marketstats/nsehigh/index.php",
            page(tr("Elm Motors", "Elm", "730.00", "+15.00 2.10%") + tr("Fern Hotels", "Fern", "2,150.00", "+17.00 0.80%")),
            "/stocks/marketstats/nselow/index.php",
            page(tr("Fir Textiles", "Fir", "41.20", "-1.30 -3.06%") + tr("Gale Ports", "Gale", "18.45", "-0.21 -1.10%")));

    /** What a row shows; the percent comes with its colour. */
    private static String seen(String name, String price, String change, String percent) {
        // Joins the fields with " | " in the order rows(list) is expected to report them.
        return name + " | NSE : 03 Jun 2024 | " + price + " | " + change + " | " + percent;
    }

    /**
     * Worked cases: a gainer's "+12.10 2.42%" splits on the space into change and percent; losers
     * read cells 5 and 6; price shockers show change "hidden"; volume shockers, high and low show
     * an empty change. Gainers, both shocker tabs and highs are green even at -8.20%, losers are
     * red and lows grey.
     */
    private static final List<List<String>> SEEN = List.of(
            List.of(seen("Acme Steel", "512.40", "+12.10", "2.42% #00FF00"), seen("Bolt Cables", "96.75", "+1.85", "1.95% #00FF00")),
            List.of(seen("Birch Foods", "88.05", "-3.20", "-3.51% #FF0000"), seen("Coral Paints", "1,204.00", "-30.60", "-2.48% #FF0000")),
            List.of(seen("Cedar Power", "240.00", "hidden", "9.75% #00FF00"), seen("Dune Mining", "57.30", "hidden", "-8.20% #00FF00")),
            List.of(seen("Delta Pharma", "1,020.50", "", "4.10% #00FF00"), seen("Ember Labs", "310.00", "", "6.70% #00FF00")),
            List.of(seen("Elm Motors", "730.00", "", "2.10% #00FF00"), seen("Fern Hotels", "2,150.00", "", "0.80% #00FF00")),
            List.of(seen("Fir Textiles", "41.20", "", "-3.06% #5F6368"), seen("Gale Ports", "18.45", "", "-1.10% #5F6368")));

    @Test
    public void eachTabListsItsPageAndAPullRebindsIt() throws Exception {
        // Pages are served before the screen starts so its first loads find them.
        serve(PAGES);
        MarketDetailActivity markets = start(MarketDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), MarketDetailActivity.class));
        TabLayout tabs = markets.findViewById(R.id.tab_layout_market);
        for (int tab = 0; tab < LISTS.length; tab++) {
            // Tapping the tab's own view and then settling lets the page load and lay out before
            // its list is read.
            tabs.getTabAt(tab).view.performClick();
            settle();
            assertEquals(tab, markets.viewpager.getCurrentItem());
            RecyclerView list = markets.findViewById(LISTS[tab]);
            assertEquals(SEEN.get(tab), rows(list));

            // The pull is fired through the SwipeRefreshLayout's private listener field rather
            // than a gesture, so the list's parent must be that layout.
            RecyclerView.Adapter<?> before = list.getAdapter();
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
            swipe.setRefreshing(true);
            ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
            idle(0);
            // A new adapter holding the same rows shows the refresh rebuilt the list; the spinner
            // set on above must stay on until idle(2000) lets the delayed hide run.
            assertNotSame(before, list.getAdapter());
            assertEquals(SEEN.get(tab), rows(list));
            assertTrue(swipe.isRefreshing());
            idle(2000);
            assertFalse(swipe.isRefreshing());
        }
    }

    /** Pulls a list down, as a swipe does, and lets the screen lay it out. */
    private static void pull(RecyclerView list) {
        // Unlike the first test, the spinner is not turned on here, so later isRefreshing checks
        // see only what the screen does.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(list.getParent(), "mListener").onRefresh();
        idle(0);
    }

    @Test
    public void aPullShowsTheNewPageOnceAndAFailedLoadSaysSo() throws Exception {
        Map<String, String> fewer = new HashMap<>();
        // fewer drops each page's first stock row, matched lazily up to its first closing tag, so
        // each list should shrink to its second row, SEEN.get(tab).subList(1, 2).
        PAGES.forEach((path, html) -> fewer.put(path, html.replaceFirst("<tr><td class=\"PR\">.*?</tr>", "")));
        serve(PAGES);
        MarketDetailActivity markets = start(MarketDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), MarketDetailActivity.class));
        TabLayout tabs = markets.findViewById(R.id.tab_layout_market);
        for (int tab = 0; tab < LISTS.length; tab++) {
            tabs.getTabAt(tab).view.performClick();
            settle();
            RecyclerView list = markets.findViewById(LISTS[tab]);
            serve(fewer);
            pull(list);
            settle();
            assertEquals(SEEN.get(tab).subList(1, 2), rows(list));
            assertFalse(((SwipeRefreshLayout) list.getParent()).isRefreshing());

            // An empty map makes every load fail; the count of tab + 1 means exactly one toast per
            // failed pull, and the list keeps the rows of the last good load.
            serve(Map.of());
            pull(list);
            settle();
            assertEquals(tab + 1, ShadowToast.shownToastCount());
            assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
            assertEquals(SEEN.get(tab).subList(1, 2), rows(list));
            // PAGES is restored so the next tab's first load succeeds.
            serve(PAGES);
        }
    }

    @Test
    public void shortRowsAndPagesDoNotStopTheLists() throws Exception {
        // A full row, a row with only its name, a row whose change cell has one token.
        String odd = page(tr("[Jade Mills]", "Jade", "70.00", "+1.40 2.04%")
                + "<tr><td class=\"PR\"><a title=\"[Kite Air]\">Kite</a></td></tr>" + tr("[Lark Gas]", "Lark", "5.10", "+0.20"));
        // odds puts the odd page at every path; oneTable gives each path a page with only the
        // first table and no stock table.
        Map<String, String> odds = new HashMap<>();
        Map<String, String> oneTable = new HashMap<>();
        for (String path : PAGES.keySet()) {
            odds.put(path, odd);
            oneTable.put(path, "<table><tr><td>Nifty 50</td></tr></table>");
        }
        serve(odds);
        MarketDetailActivity markets = start(MarketDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), MarketDetailActivity.class));
        TabLayout tabs = markets.findViewById(R.id.tab_layout_market);
        for (int tab = 0; tab < LISTS.length; tab++) {
            tabs.getTabAt(tab).view.performClick();
            settle();
            RecyclerView list = markets.findViewById(LISTS[tab]);
            List<String> shown = rows(list);
            // All three rows must appear, and the name-only Kite row at index 1 must not borrow
            // the Jade row's price, change or percent, which the regex checks.
            assertEquals(3, shown.size());
            assertFalse(shown.get(1), shown.get(1).matches(".*(70\\.00|1\\.40|2\\.04%).*"));

            serve(oneTable);
            pull(list);
            settle();
            // With no second table the list comes back empty rather than keeping the earlier rows.
            assertEquals(List.of(), rows(list));
            serve(odds);
        }
    }
}
