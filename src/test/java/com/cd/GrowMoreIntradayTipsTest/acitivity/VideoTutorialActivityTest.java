package com.cd.GrowMoreIntradayTipsTest.acitivity;

import static com.cd.GrowMoreIntradayTipsTest.AppDriver.*;
import static com.cd.GrowMoreIntradayTipsTest.LocalPages.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cd.GrowMoreIntradayTipsTest.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VideoTutorialActivityTest {

    @Before
    public void setUp() throws Exception {
        reset();
        // The lists' thumbnails are fetched from the web; this sends those requests to 127.0.0.1.
        serve(Map.of());
    }

    private static VideoTutorialActivity openVideos() {
        return start(VideoTutorialActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoTutorialActivity.class));
    }

    /** The id the player was asked to load, as its view shows it. */
    private static String playing(VideoDetailsActivity details) {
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

        clickRow(details.findViewById(R.id.rv_suggest_video), 1);
        Intent suggested = next(details);
        assertNull(next(details));
        VideoDetailsActivity second = (VideoDetailsActivity) start(suggested);
        assertEquals("Stop losses", ((TextView) second.findViewById(R.id.tvVideoName)).getText().toString());
        assertEquals("xyz789", playing(second));
    }

    @Test
    public void emptyListSaysNoVideos() {
        VideoTutorialActivity videos = openVideos();
        idle(1000);
        assertEquals(View.VISIBLE, videos.findViewById(R.id.tv_datafound).getVisibility());
        assertEquals(0, ((RecyclerView) videos.findViewById(R.id.recycler_youtube)).getAdapter().getItemCount());
    }
}
