package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/**
 * Stand-in for the android-youtube-player library's listener base class (not served).
 */
public abstract class AbstractYouTubePlayerListener {

    /** Called once the player can load videos. */
    public void onReady(YouTubePlayer youTubePlayer) {
    }
}
