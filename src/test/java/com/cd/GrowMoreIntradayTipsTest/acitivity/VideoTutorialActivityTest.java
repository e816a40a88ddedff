/*
 * Robolectric tests that drive the video list screen and the video details screen it opens. A
 * tapped list row or suggestion row gives an intent with the VideoName and VideoId extras.
 * Starting that intent shows the name and hands the id to the player. The tests also check that
 * the no-data text follows the list size, and that interstitial ads loaded on one details screen
 * are shown on a later one. Closed screens must stop taking list changes, and native ads in the
 * suggestion rows must stay with the rows they were bound to.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import static com.cd.GrowMoreIntradayTipsTest.AppDriver.*;
import static com.cd.GrowMoreIntradayTipsTest.LocalPages.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

/**
 * JUnit runs setUp before every test, so each test builds its own data and screens on top of it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTutorialActivityTest {

    @Before
    public void setUp() throws Exception {
        reset();
        // The lists' thumbnails are fetched from the web; this sends those requests to 127.0.0.1.
        serve(Map.of());
    }

    /**
     * Builds an explicit intent from the Robolectric application and hands it to the driver's
     * start, which gives back the running list screen.
     */
    private static VideoTutorialActivity openVideos() {
        return start(VideoTutorialActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoTutorialActivity.class));
    }

    /** The id the player was asked to load, as its view shows it. */
    private static String playing(VideoDetailsActivity details) {
        // Casts the first child of the youtubeIdvideo container to a TextView. Any change to that
        // view's shape throws ClassCastException here instead of failing an assertion.
        return ((TextView) ((ViewGroup) details.findViewById(R.id.youtubeIdvideo)).getChildAt(0)).getText().toString();
    }

    @Test
    public void tappedVideoPlaysAndATappedSuggestionOpensOneScreenForIt() throws Exception {
        db("VideoList").c("v1").e(Map.of("videoName", "Chart basics", "youtubeId", "abc123"));
        db("VideoList").c("v2").e(Map.of("videoName", "Stop losses", "youtubeId", "xyz789"));
        VideoTutorialActivity videos = openVideos();
        idle(1000);
        assertEquals("Videos", ((TextView) videos.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, videos.findViewById(R.id.tv_datafound).getVisibility());

        clickRow(videos.findViewById(R.id.recycler_youtube), 0);
        Intent open = next(videos);
        assertEquals("Chart basics", open.getStringExtra("VideoName"));
        assertEquals("abc123", open.getStringExtra("VideoId"));
        VideoDetailsActivity details = (VideoDetailsActivity) start(open);
        assertEquals("Chart basics", ((TextView) details.findViewById(R.id.tvVideoName)).getText().toString());
        assertEquals("abc123", playing(details));

        // Row 1 is tapped, not row 0. The suggestions hold both videos in the order given, so row
        // 1 is "Stop losses"/"xyz789", as the checks on second confirm.
        clickRow(details.findViewById(R.id.rv_suggest_video), 1);
        Intent suggested = next(details);
        // One tap must start exactly one screen, so once the suggested intent is taken nothing
        // else is queued.
        assertNull(next(details));
        VideoDetailsActivity second = (VideoDetailsActivity) start(suggested);
        assertEquals("Stop losses", ((TextView) second.findViewById(R.id.tvVideoName)).getText().toString());
        assertEquals("xyz789", playing(second));
    }

    @Test
    public void emptyListSaysNoVideos() {
        VideoTutorialActivity videos = openVideos();
        idle(1000);
        // With nothing given for VideoList, the adapter count is 0 and the no-data text is
        // visible.
        assertEquals(View.VISIBLE, videos.findViewById(R.id.tv_datafound).getVisibility());
        assertEquals(0, ((RecyclerView) videos.findViewById(R.id.recycler_youtube)).getAdapter().getItemCount());
    }

    @Test
    public void noDataTextShowsExactlyWhenTheListIsEmpty() {
        db("VideoList").c("v1").e(Map.of("videoName", "Chart basics", "youtubeId", "abc123"));
        VideoTutorialActivity videos = openVideos();
        // No idle runs before this check, so GONE must already hold when the screen first shows
        // the list.
        assertEquals(View.GONE, videos.findViewById(R.id.tv_datafound).getVisibility());
        db("VideoList").c("v1").e(null);
        // Runs the tasks now due. After the change to v1 the adapter count falls to 0 and the text
        // turns visible again, so the text tracks later changes, not only the first load.
        idle(0);
        assertEquals(0, ((RecyclerView) videos.findViewById(R.id.recycler_youtube)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, videos.findViewById(R.id.tv_datafound).getVisibility());
    }

    @Test
    public void theThirdVideoFromSuggestionsShowsTheAdAnEarlierOneLoaded() throws Exception {
        db("VideoList").c("v1").e(Map.of("videoName", "Chart basics", "youtubeId", "abc123"));
        db("VideoList").c("v2").e(Map.of("videoName", "Stop losses", "youtubeId", "xyz789"));
        VideoTutorialActivity videos = openVideos();
        clickRow(videos.findViewById(R.id.recycler_youtube), 0);
        VideoDetailsActivity first = (VideoDetailsActivity) start(next(videos));
        // This is the path list → first details → second details; the tap in second is what sets
        // up interstitialAd.
        clickRow(first.findViewById(R.id.rv_suggest_video), 1);
        VideoDetailsActivity second = (VideoDetailsActivity) start(next(first));
        clickRow(second.findViewById(R.id.rv_suggest_video), 0);
        // The field is read by reflection, so renaming it breaks this test at run time.
        InterstitialAd ad = ReflectionHelpers.getField(second, "interstitialAd");
        assertNotNull(ad);
        // A one-element array lets the anonymous callback record the call, since a captured local
        // must be effectively final.
        boolean[] shown = {false};
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                shown[0] = true;
            }
        });
        // The callback is set before third starts, so shown turns true only if the ad is shown
        // while opening the third screen.
        VideoDetailsActivity third = (VideoDetailsActivity) start(next(second));
        assertTrue(shown[0]);

        // The third video loaded the next ad; the next ad turn shows it, and the ad loaded then
        // outlives that one's dismissal.
        InterstitialAd loaded = ReflectionHelpers.getField(third, "interstitialAd");
        assertNotNull(loaded);
        // The third screen holds a newly loaded ad, not the one that was just shown.
        assertNotSame(ad, loaded);
        clickRow(third.findViewById(R.id.rv_suggest_video), 1);
        VideoDetailsActivity fourth = (VideoDetailsActivity) start(next(third));
        clickRow(fourth.findViewById(R.id.rv_suggest_video), 0);
        // After the next ad turn, which shows loaded, the fourth screen still holds an ad.
        assertNotNull(ReflectionHelpers.getField(fourth, "interstitialAd"));
    }

    @Test
    public void closedVideoScreensStopFollowingTheList() {
        db("VideoList").c("v1").e(Map.of("videoName", "Chart basics", "youtubeId", "abc123"));
        ActivityController<VideoTutorialActivity> videos = Robolectric.buildActivity(VideoTutorialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoTutorialActivity.class)).setup();
        ActivityController<VideoDetailsActivity> details = Robolectric.buildActivity(VideoDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class)
                        .putExtra("VideoName", "Chart basics").putExtra("VideoId", "abc123")).setup();
        idle(3000);
        videos.pause().stop().destroy();
        details.pause().stop().destroy();
        db("VideoList").c("v2").e(Map.of("videoName", "Stop losses", "youtubeId", "xyz789"));
        idle(0);
        // Entry v2 was given after both screens were destroyed, so counts of 1 mean neither list
        // took the change.
        assertEquals(1, ((RecyclerView) videos.get().findViewById(R.id.recycler_youtube)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) details.get().findViewById(R.id.rv_suggest_video)).getAdapter().getItemCount());
        // Nothing the screens started is still waiting to run.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /**
     * For n from 1 to videos, entry vn gets name "Video n" and id "idn"; videos = 3 gives id1, id2
     * and id3. The details screen then opens on Video 1 and its suggestion list is returned.
     */
    private static RecyclerView suggestions(int videos) {
        for (int n = 1; n <= videos; n++) {
            db("VideoList").c("v" + n).e(Map.of("videoName", "Video " + n, "youtubeId", "id" + n));
        }
        VideoDetailsActivity details = start(VideoDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class)
                .putExtra("VideoName", "Video 1").putExtra("VideoId", "id1"));
        idle(1000);
        return details.findViewById(R.id.rv_suggest_video);
    }

    @Test
    public void eachEvenSuggestionKeepsALiveAdWhenTheNextEvenOneGetsOne() throws Exception {
        RecyclerView list = suggestions(3);
        // Brings row 2 into the list. The idle after it lets its ad arrive before rows 0 and 2,
        // the even rows, are both checked for a live ad.
        row(list, 2);
        idle(0);
        assertTrue(liveAd(row(list, 0), R.id.ad_view_container_video_suggest));
        assertTrue(liveAd(row(list, 2), R.id.ad_view_container_video_suggest));
    }

    @Test
    public void aRecycledSuggestionHolderShowsNoAdInAnOddRowNorOneThatArrivesAfterItMoved() {
        // Four videos make row 3 exist, an odd row that should never show an ad.
        RecyclerView list = suggestions(4);
        // The screen's adapter in a list that fits one row and sends every row it leaves to the
        // pool, as scrolling a long list does.
        RecyclerView small = new RecyclerView(list.getContext());
        small.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // With no view cache, a holder that scrolls away goes straight to the recycled pool, so
        // the next row bound reuses it.
        small.setItemViewCacheSize(0);
        // Sharing the screen's adapter means this small list binds rows exactly as the screen
        // does.
        small.setAdapter(list.getAdapter());
        scrollTo(small, 0);
        // Lets row 0's ad arrive before scrolling on, so the holder checked for row 3 has really
        // shown an ad.
        idle(0);
        scrollTo(small, 1);
        // Row 0's holder, which shows an ad, now shows row 3.
        assertEquals(0, ((ViewGroup) scrollTo(small, 3).findViewById(R.id.ad_view_container_video_suggest)).getChildCount());
        // Row 2 is bound and then left before any idle, so its ad is still pending when the holder
        // is reused.
        scrollTo(small, 2);
        scrollTo(small, 1);
        // Row 2's holder, its ad still on the way, now shows row 3.
        View row = scrollTo(small, 3);
        // Delivers the pending ad only after the holder shows row 3; the container must stay
        // empty.
        idle(0);
        assertEquals(0, ((ViewGroup) row.findViewById(R.id.ad_view_container_video_suggest)).getChildCount());
    }
}
