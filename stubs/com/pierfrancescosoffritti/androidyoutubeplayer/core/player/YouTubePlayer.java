package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

/**
 * Stand-in for the android-youtube-player library's player (not served; YouTube cannot be
 * reached from here).
 */
public interface YouTubePlayer {

    void loadVideo(String videoId, float startSeconds);
}
