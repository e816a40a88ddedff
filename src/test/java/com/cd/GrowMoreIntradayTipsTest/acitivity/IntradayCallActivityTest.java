/*
 * Tests the intraday calls screen, whose view pager holds an intraday page at position 0 and a
 * delivery page at position 1, each listing tips added with the tip helper. open and launch start
 * the screen and idle for a second. page finds a pager fragment by the tag FragmentPagerAdapter
 * gives it, and rows or names read a page's list back as text. Tests cover direction colours, ad
 * placement and recycling, empty lists, skip mode's shortened list and login prompt, the pager and
 * back key, topic subscription, live updates, re-creation and the clean-up on destroy.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import static com.cd.GrowMoreIntradayTipsTest.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.fragments.IntradayFragment;
import app.fragments.IntradayFragment2;
import app.tips.support.CounterPrefs;

import b.e.d.d0.n0;

@RunWith(RobolectricTestRunner.class)
public class IntradayCallActivityTest {
    /**
     * Ids read from each row, in this order; only the intraday row has the Buy/Sell position view.
     */
    private static final int[] INTRADAY = {R.id.companyName, R.id.position, R.id.stopLoss, R.id.target1, R.id.target2, R.id.target3};
    private static final int[] DELIVERY = {R.id.companyName_delivery, R.id.stopLoss_delivery, R.id.target1_delivery, R.id.target2_delivery, R.id.target3_delivery};

    private IntradayCallActivity screen;

    @Before
    public void setUp() {
        reset();
    }

    /** Tip n of a list: "Stock n" with stop loss n*100-5 and targets n*100+5, +10, +15. */
    private static void tip(String list, int n, String isBuy) {
        // Worked example: tip("StockList", 2, "0") gives "Stock 2", date "02-01-2024", stop loss
        // 195 and targets 205, 210 and 215.
        db(list).c("t" + n).e(Map.of("companyName", "Stock " + n, "date", "0" + n + "-01-2024", "position", "Hold",
                "isBuy", isBuy, "stopLoss", "" + (n * 100 - 5), "target1", "" + (n * 100 + 5),
                "target2", "" + (n * 100 + 10), "target3", "" + (n * 100 + 15)));
    }

    private void open() {
        screen = start(IntradayCallActivity.class, new Intent(RuntimeEnvironment.getApplication(), IntradayCallActivity.class));
        idle(1000);
    }

    private View page(int position) {
        // requireView throws when the fragment has no view. ViewPager's default offscreen limit of
        // one keeps both pages created, so page(1) works before the Delivery tab is selected.
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).requireView();
    }

    private RecyclerView list(int page) {
        return page(page).findViewById(R.id.recyclerIntra);
    }

    /** Each row's texts, with the headline of the ad its container shows, if any. */
    private List<List<String>> rows(int page, int adBox, int... ids) {
        RecyclerView list = list(page);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // A looper pass after binding, so an ad requested for the bound row can land in its
            // container before it is read.
            idle(0);
            List<String> texts = texts(row, ids);
            ViewGroup ad = row.findViewById(adBox);
            // The headline is added only when the container holds a view, which is why rows
            // without an ad are one text shorter.
            if (ad.getChildCount() > 0) {
                texts.add(texts(ad.getChildAt(0), R.id.ad_headline).get(0));
            }
            rows.add(texts);
        }
        return rows;
    }

    /** The topics the messaging store has recorded; the app subscribes through the same task. */
    @SuppressWarnings("unchecked")
    private static Set<String> topics() throws ReflectiveOperationException {
        Field topics = n0.class.getDeclaredField("topics");
        topics.setAccessible(true);
        // Reads the field named topics by reflection. The set is the live one, so clearing it in a
        // test empties the recorded subscriptions, and a rename fails only at run time.
        return (Set<String>) topics.get(FirebaseMessaging.getInstance(FirebaseApp.c()).i.k());
    }

    @Test
    public void tipsShowTheirDirectionLevelsAndAdsAndTheScreenSubscribesToGeneral() throws Exception {
        // Cleared first so the assertion sees only what this screen subscribes to.
        topics().clear();
        tip("StockList", 1, "1");
        tip("StockList", 2, "0");
        tip("StockList", 3, "1");
        tip("DeliveryList", 4, "1");
        tip("DeliveryList", 5, "0");
        open();

        assertEquals(Set.of("general"), topics());
        assertEquals(List.of("Stock List"), texts(screen, R.id.tv_title));
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals("Intraday", tabs.getTabAt(0).getText().toString());
        assertEquals("Delivery", tabs.getTabAt(1).getText().toString());
        // isBuy "1" shows Buy and "0" shows Sell; only rows 0 and 2, the even positions, carry the
        // test ad.
        assertEquals(List.of(
                List.of("Stock 1", "Buy", "95", "105", "110", "115", "Test Ad"),
                List.of("Stock 2", "Sell", "195", "205", "210", "215"),
                List.of("Stock 3", "Buy", "295", "305", "310", "315", "Test Ad")), rows(0, R.id.ad_view_container_intra, INTRADAY));
        // Green for a buy and red for a sell, read from the position view's GradientDrawable.
        int[] colours = {Color.parseColor("#2DCA2D"), Color.parseColor("#DB4437"), Color.parseColor("#2DCA2D")};
        for (int i = 0; i < 3; i++) {
            View position = row(list(0), i).findViewById(R.id.position);
            assertEquals(colours[i], ((GradientDrawable) position.getBackground()).getColor().getDefaultColor());
        }

        // Selecting the tab moves the pager, and the Delivery rows are read only after that.
        tabs.getTabAt(1).select();
        idle(0);
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        // Delivery rows have no position text, and again only the even row 0 gets an ad.
        assertEquals(List.of(
                List.of("Stock 4", "395", "405", "410", "415", "Test Ad"),
                List.of("Stock 5", "495", "505", "510", "515")), rows(1, R.id.ad_view_container_delivery, DELIVERY));
    }

    @Test
    public void emptyListsSayNoDataFoundUntilATipArrives() {
        open();
        for (int page = 0; page < 2; page++) {
            // With empty lists, both pages show "No data found".
            assertEquals(View.VISIBLE, page(page).findViewById(R.id.tv_datafound).getVisibility());
            assertEquals(List.of("No data found"), texts(page(page), R.id.tv_datafound));
        }

        // A tip added while the screen is open hides the message on its own page only; page 1
        // keeps it until a delivery tip arrives.
        tip("StockList", 1, "1");
        idle(1000);
        assertEquals(View.GONE, page(0).findViewById(R.id.tv_datafound).getVisibility());
        assertEquals(1, list(0).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page(1).findViewById(R.id.tv_datafound).getVisibility());

        tip("DeliveryList", 2, "0");
        idle(1000);
        assertEquals(View.GONE, page(1).findViewById(R.id.tv_datafound).getVisibility());
        assertEquals(1, list(1).getAdapter().getItemCount());
    }

    @Test
    public void skipModeShowsTheLastTwoTipsAndAfterFiveSecondsAsksToLogIn() {
        // StockList gets buys 1 to 3 and DeliveryList gets sells 4 to 6.
        for (int n = 1; n <= 3; n++) {
            tip("StockList", n, "1");
            tip("DeliveryList", n + 3, "0");
        }
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.tv_skip);
        next(login);
        open();

        // Skip mode keeps the last two tips of each list, so Stock 1 and Stock 4 are left out; the
        // first shown row, at even position 0, carries the ad.
        assertEquals(List.of(List.of("Stock 2", "Test Ad"), List.of("Stock 3")), rows(0, R.id.ad_view_container_intra, R.id.companyName));
        assertEquals(List.of(List.of("Stock 5", "Test Ad"), List.of("Stock 6")), rows(1, R.id.ad_view_container_delivery, R.id.companyName_delivery));
        // Timing: open idled 1000 ms and this adds 3900 ms, so at 4900 ms the spinner is still the
        // latest dialog. At 5000 ms the login prompt replaces it.
        idle(3900);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
        idle(100);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Login to Show Detail", shadowOf(prompt).getMessage().toString());
        // The positive button starts LoginActivity.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(LoginActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void swipingMovesTheTabAndBackStepsToTheFirstPageThenLeaves() {
        open();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        pager.beginFakeDrag();
        // Dragging left by 80% of the page width is enough to move to the next page, and the tab
        // selection follows the pager.
        pager.fakeDragBy(-pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        idle(1000);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getSelectedTabPosition());

        // Back on page 1 steps to page 0 without finishing the screen; a second back on page 0
        // finishes it.
        screen.onBackPressed();
        idle(1000);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, tabs.getSelectedTabPosition());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachEvenRowKeepsALiveAdWhenTheNextEvenRowGetsOne() throws Exception {
        for (int n = 1; n <= 3; n++) {
            tip("StockList", n, "1");
            tip("DeliveryList", n, "1");
        }
        open();
        int[] boxes = {R.id.ad_view_container_intra, R.id.ad_view_container_delivery};
        for (int page = 0; page < 2; page++) {
            // Binding row 2 first makes it request its ad. Then both even rows must show a live
            // ad, so row 0 keeps its ad when row 2 gets one.
            row(list(page), 2);
            idle(0);
            assertTrue(liveAd(row(list(page), 0), boxes[page]));
            assertTrue(liveAd(row(list(page), 2), boxes[page]));
        }
    }

    /** The screen as the system runs it, so a test can destroy or re-create it. */
    private ActivityController<IntradayCallActivity> launch(boolean skip) {
        // Stores the skip mode the screen reads at start. The returned controller lets a test
        // destroy or re-create the screen.
        CounterPrefs.setskipVal(RuntimeEnvironment.getApplication(), skip ? "SkipValue" : "noSkip");
        ActivityController<IntradayCallActivity> controller = Robolectric.buildActivity(IntradayCallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntradayCallActivity.class)).setup();
        screen = controller.get();
        idle(1000);
        return controller;
    }

    /** The company names a page lists. */
    private List<String> names(int page, int id) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list(page).getAdapter().getItemCount(); i++) {
            // Takes the first text found under the given id in each row.
            names.add(texts(row(list(page), i), id).get(0));
        }
        return names;
    }

    @Test
    public void listsOfOneTipFollowLaterChangesWithAndWithoutSkip() {
        for (boolean skip : new boolean[]{false, true}) {
            // reset runs inside the loop because both modes run in this one test.
            reset();
            tip("StockList", 1, "1");
            tip("DeliveryList", 2, "0");
            launch(skip);
            tip("StockList", 3, "1");
            tip("DeliveryList", 4, "0");
            idle(0);
            // Tips added after launch show up without a restart in both modes; with two tips per
            // list, skip mode's last-two limit keeps them all.
            assertEquals(List.of("Stock 1", "Stock 3"), names(0, R.id.companyName));
            assertEquals(List.of("Stock 2", "Stock 4"), names(1, R.id.companyName_delivery));
        }
    }

    @Test
    public void aRecycledHolderShowsNoAdInAnOddRowNorOneThatArrivesAfterItMoved() {
        for (int n = 1; n <= 4; n++) {
            tip("StockList", n, "1");
            tip("DeliveryList", n, "1");
        }
        open();
        int[] boxes = {R.id.ad_view_container_intra, R.id.ad_view_container_delivery};
        for (int page = 0; page < 2; page++) {
            // The screen's adapter in a list that fits one row and sends every row it leaves to
            // the pool, as scrolling a long list does.
            RecyclerView small = new RecyclerView(screen);
            small.setLayoutManager(new LinearLayoutManager(screen));
            // A cache size of 0 sends every holder that leaves the one-row list straight to the
            // pool, so the next row bound reuses it.
            small.setItemViewCacheSize(0);
            small.setAdapter(list(page).getAdapter());
            // Trace: row 0 is bound and gets its ad, then row 1 is shown, and row 3 reuses row 0's
            // holder; row 3 is odd, so its container must be empty.
            scrollTo(small, 0);
            idle(0);
            scrollTo(small, 1);
            // Row 0's holder, which shows an ad, now shows row 3.
            assertEquals(0, ((ViewGroup) scrollTo(small, 3).findViewById(boxes[page])).getChildCount());
            // Trace: row 2 is bound and asks for an ad, then rows 1 and 3 follow, so row 3 gets
            // row 2's holder. The ad that arrives during the idle must not be put into it.
            scrollTo(small, 2);
            scrollTo(small, 1);
            // Row 2's holder, its ad still on the way, now shows row 3.
            View row = scrollTo(small, 3);
            idle(0);
            assertEquals(0, ((ViewGroup) row.findViewById(boxes[page])).getChildCount());
        }
    }

    @Test
    public void aDeliveryTipWithoutCompanyNameInSkipModeSaysDataNotFound() {
        tip("DeliveryList", 1, "1");
        tip("DeliveryList", 2, "0");
        launch(true);
        // Written in after launch, this tip has only a date and a direction and no company name.
        db("DeliveryList").c("t3").e(Map.of("date", "03-01-2024", "isBuy", "1"));
        idle(0);
        // In skip mode that tip makes the screen show a "Data not Found" dialog.
        assertEquals("Data not Found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void leavingWithinFiveSecondsInSkipModeShowsNoLoginPrompt() {
        // Destroyed right after launch, before the five seconds run out; after 5000 ms the spinner
        // is still the latest alert, so no login prompt was shown.
        launch(true).pause().stop().destroy();
        idle(5000);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
    }

    @Test
    public void aScreenTheSystemRecreatesStillListsTheTips() {
        tip("StockList", 1, "1");
        tip("DeliveryList", 2, "0");
        // recreate builds a new activity instance, so screen is pointed at it before the pages are
        // read.
        screen = launch(false).recreate().get();
        idle(1000);
        assertEquals(List.of("Stock 1"), names(0, R.id.companyName));
        assertEquals(List.of("Stock 2"), names(1, R.id.companyName_delivery));
    }

    @Test
    public void aClosedScreenStopsListeningAndPolling() {
        tip("StockList", 1, "1");
        tip("DeliveryList", 2, "0");
        ActivityController<IntradayCallActivity> controller = launch(false);
        // The pages are held before destroy, so their lists can still be checked afterwards.
        IntradayFragment2 intraday = (IntradayFragment2) screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        IntradayFragment delivery = (IntradayFragment) screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        controller.pause().stop().destroy();
        idle(5000);
        tip("StockList", 3, "1");
        tip("DeliveryList", 4, "0");
        idle(0);
        assertEquals(1, intraday.intraModules.size());
        assertEquals(1, delivery.intraModules.size());
        // Tips added after destroy never reach the lists, and a zero next-task time means nothing
        // is left scheduled on the main looper.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
