/*
 * Holds one video entry as four private String fields that are reached only through bean-style
 * accessors. No constructor is declared, so a new instance has every field null until its setters
 * are called.
 */
package app.tips.model;

public class VideoItem {

    private String date;
    private String videoId;
    private String videoName;
    private String youtubeId;

    public String getDate() {
        return date;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }
}
