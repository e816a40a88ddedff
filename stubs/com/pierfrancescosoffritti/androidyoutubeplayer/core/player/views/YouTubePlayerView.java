package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the android-youtube-player library's player view (not served; YouTube cannot be
 * reached from here). Once attached to a window it reports ready to its listeners on the main
 * looper, and it shows the id of the video it was asked to load.
 */
public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Listeners not yet told that the player is ready. */
    private final List<AbstractYouTubePlayerListener> waiting = new ArrayList<>();
    private final TextView videoIdView;
    private final YouTubePlayer player = (videoId, startSeconds) -> setVideoId(videoId);

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoIdView = new TextView(context);
        videoIdView.setGravity(Gravity.CENTER);
        videoIdView.setTextColor(Color.WHITE);
        addView(videoIdView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void setVideoId(String videoId) {
        videoIdView.setText(videoId);
    }

    public void addYouTubePlayerListener(AbstractYouTubePlayerListener listener) {
        waiting.add(listener);
        if (isAttachedToWindow()) reportReady();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportReady();
    }

    private void reportReady() {
        for (AbstractYouTubePlayerListener listener : waiting) {
            mainHandler.post(() -> listener.onReady(player));
        }
        waiting.clear();
    }
}
