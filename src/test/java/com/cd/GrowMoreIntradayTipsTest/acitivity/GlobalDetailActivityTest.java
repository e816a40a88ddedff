/*
 * Tests the global indices screen against HTML that LocalPages serves on the loopback address.
 * openGlobal serves a map of paths to pages and starts the screen. It checks that the progress bar
 * shows while the app's AsyncTask is held, runs the task with settle, then checks that the bar is
 * gone. LocalPages.rows turns each list entry into one line of text, so assertions compare whole
 * rows, colour included.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import static com.cd.GrowMoreIntradayTipsTest.AppDriver.*;
import static com.cd.GrowMoreIntradayTipsTest.LocalPages.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cd.GrowMoreIntradayTipsTest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GlobalDetailActivityTest {

    /** Its second table: two rows the parser passes over, then index rows between section rows. */
    private static final String PAGE = "<table><tr><td>Other table</td></tr></table><table>"
            + "<tr><th>Index</th><th>Price</th><th>Change</th></tr>"
            + row("Ignored Index", "Jun 03, 09:00", "100.00", "1.00 1.00%")
            + "<tr><td><a title=\"Asian Markets\">Asian Markets</a></td><td></td><td></td></tr>"
            + row("Alpha Index", "Jun 03, 15:30", "21,450.10", "+120.50 0.56%")
            + "<tr><td><a title=\"European Markets\">European Markets</a></td><td></td><td></td></tr>"
            + row("Beta Index", "Jun 03, 17:05", "7,812.40", "-35.20 -0.45%") + "</table>";

    /**
     * Builds one index row: flag image, titled link, time span, price cell, and a div whose change
     * and percent are separated by a space. The https image address is redirected to the local
     * server, where its .png path gets the 1x1 image.
     */
    private static String row(String name, String time, String price, String change) {
        return "<tr><td><img class=\"flag_icon\" src=\"https://images.example/flag.png\"><a title=\"" + name + "\">"
                + name + "</a><span class=\"dt_mobile\">" + time + "</span></td><td>" + price
                + "</td><td><div class=\"chg\">" + change + "</div></td></tr>";
    }

    private static GlobalDetailActivity openGlobal(Map<String, String> pages) throws Exception {
        serve(pages);
        GlobalDetailActivity global = start(GlobalDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), GlobalDetailActivity.class));
        // The bar is still visible here because serve made the app's AsyncTasks wait in a list
        // until settle.
        assertEquals(View.VISIBLE, global.findViewById(R.id.progrssBar_global).getVisibility());
        settle();
        assertEquals(View.GONE, global.findViewById(R.id.progrssBar_global).getVisibility());
        return global;
    }

    @Test
    public void indexRowsShowWithoutTheSectionRows() throws Exception {
        GlobalDetailActivity global = openGlobal(Map.of("/markets/global-indices/", PAGE));
        // Worked split: "+120.50 0.56%" becomes change +120.50 and percent 0.56%. The percent
        // colour is #5F6368 for a rise and for a fall alike.
        assertEquals(List.of("Alpha Index | Jun 03, 15:30 | 21,450.10 | +120.50 | 0.56% #5F6368",
                        "Beta Index | Jun 03, 17:05 | 7,812.40 | -35.20 | -0.45% #5F6368"),
                rows(global.findViewById(R.id.rv_globalData)));
    }

    @Test
    public void missingPageLeavesAnEmptyList() throws Exception {
        // With an empty map the page path answers 404; the list stays empty and the activity keeps
        // running.
        GlobalDetailActivity global = openGlobal(Map.of());
        assertEquals(0, ((RecyclerView) global.findViewById(R.id.rv_globalData)).getAdapter().getItemCount());
        assertFalse(global.isFinishing());
    }

    @Test
    public void aPullShowsTheNewPageOnceAndAFailedLoadSaysSo() throws Exception {
        GlobalDetailActivity global = openGlobal(Map.of("/markets/global-indices/", PAGE));
        // serve restarts the server on a new port with the Alpha row removed; onRefresh, a looper
        // pass and settle then reload the list.
        serve(Map.of("/markets/global-indices/", PAGE.replace(row("Alpha Index", "Jun 03, 15:30", "21,450.10", "+120.50 0.56%"), "")));
        global.onRefresh();
        idle(0);
        settle();
        List<String> beta = List.of("Beta Index | Jun 03, 17:05 | 7,812.40 | -35.20 | -0.45% #5F6368");
        // Only Beta appears, once, so a refresh replaces the earlier rows rather than adding to
        // them.
        assertEquals(beta, rows(global.findViewById(R.id.rv_globalData)));

        // When the refresh finds no page, the screen shows a toast and keeps the rows it already
        // had.
        serve(Map.of());
        global.onRefresh();
        idle(0);
        settle();
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(beta, rows(global.findViewById(R.id.rv_globalData)));
    }

    @Test
    public void aFirstRowWithoutTitleAndAOneTokenChangeDoNotStopTheList() throws Exception {
        GlobalDetailActivity global = openGlobal(Map.of("/markets/global-indices/",
                "<table><tr><td>Other table</td></tr></table><table><tr><th>Index</th></tr>" + row("Ignored Index", "Jun 03, 09:00", "1.00", "1.00 1.00%")
                        + "<tr><td>No title</td><td>2.00</td><td><div class=\"chg\">2.00 2.00%</div></td></tr>"
                        + row("Gamma Index", "Jun 03, 16:00", "950.00", "+3.00") + "</table>"));
        // The row without a title is skipped. The one-token change "+3.00" fills the change column
        // and leaves the percent empty, hence the two spaces before the colour.
        assertEquals(List.of("Gamma Index | Jun 03, 16:00 | 950.00 | +3.00 |  #5F6368"), rows(global.findViewById(R.id.rv_globalData)));
    }
}
