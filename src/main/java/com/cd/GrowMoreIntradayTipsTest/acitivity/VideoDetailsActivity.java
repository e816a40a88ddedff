/*
 * Plays one YouTube video and lists the entries under VideoList in Firebase as suggestions below
 * it. The video id and name come from the launching intent's VideoId and VideoName extras; when
 * these are empty, the code uses values saved in CounterPrefs. A value listener on VideoList
 * rebuilds the suggestion list and its adapter on each data change, and onDestroy detaches that
 * listener. Each time the player becomes ready, a counter stored in CounterPrefs decides whether
 * an interstitial is loaded and shown. The ad is held in a static field that all instances share.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VideoSuggestAdapter;
import app.tips.model.VideoItem;
import app.tips.support.CounterPrefs;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;

public class VideoDetailsActivity extends AppCompatActivity {

    private YouTubePlayerView youTubePlayerView;
    private TextView mToolbarTitle;
    /**
     * Filled only by the value listener; setRecyclerView binds an adapter to it while it is still
     * empty.
     */
    private ArrayList<VideoItem> youtubeModules = new ArrayList<>();
    private VideoSuggestAdapter suggestVideoAdapter;
    private RecyclerView rvSuggestVideo;
    private DatabaseReference mbase;
    private ValueEventListener videoListener;
    /**
     * Static like the counter in CounterPrefs: each video opens a new instance, and the ad one of
     * them loaded is shown by a later one.
     */
    private static InterstitialAd interstitialAd;
    private String videoId;
    private String videoName;
    /**
     * A local copy of the stored counter; the value persisted in CounterPrefs is what carries over
     * between instances.
     */
    private int counter = 0;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        // After the default back handling, this starts the tutorial list as a new activity,
        // without depending on what lies beneath this screen in the back stack.
        Intent i = new Intent(this, VideoTutorialActivity.class);
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        ImageView backArrow = (ImageView) findViewById(R.id.iv_back_arrow);
        // The same VideoList node the tutorial list reads, so the suggestions match that list.
        mbase = FirebaseDatabase.getInstance().getReference("VideoList");
        youTubePlayerView = findViewById(R.id.youtubeIdvideo);
        mToolbarTitle = (TextView) findViewById(R.id.tv_title);
        mToolbarTitle.setText("Videos Details");
        // May be null or empty; onReady then uses the id saved in CounterPrefs instead.
        videoId = getIntent().getStringExtra("VideoId");
        // This listener stays attached until onDestroy. It fires once with the current data and
        // again on every change to VideoList.
        mbase.addValueEventListener(videoListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Both branches rebuild the same way: clear the list, add one VideoItem per child
                // with its videoName and youtubeId, and create a new adapter. A missing child
                // field gives a null in that item.
                if (youtubeModules.size() > 0) {
                    youtubeModules.clear();
                    for (DataSnapshot childsnapshot : dataSnapshot.getChildren()) {
                        String videoName = childsnapshot.child("videoName").getValue(String.class);
                        String youtubeId = childsnapshot.child("youtubeId").getValue(String.class);
                        VideoItem module = new VideoItem();
                        module.setVideoName(videoName);
                        module.setYoutubeId(youtubeId);
                        youtubeModules.add(module);
                    }
                    // A suggestion click starts a fresh VideoDetailsActivity with no extras, saves
                    // the clicked id and name to CounterPrefs, and finishes this activity. The new
                    // instance's onCreate runs only after this callback returns, so it finds the
                    // saved values.
                    suggestVideoAdapter = new VideoSuggestAdapter(VideoDetailsActivity.this, youtubeModules, new VideoSuggestAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, String videoId, String videoName) {
                        startActivity(new Intent(VideoDetailsActivity.this,VideoDetailsActivity.class));
                        playVideobyID();
                            CounterPrefs.setVideoId(VideoDetailsActivity.this, videoId);
                            CounterPrefs.setVideoName(VideoDetailsActivity.this, videoName);
                            finish();
                        }
                    }, VideoDetailsActivity.this);
                } else if (youtubeModules.size() == 0) {
                    youtubeModules.clear();
                    for (DataSnapshot childsnapshot : dataSnapshot.getChildren()) {
                        String videoName = childsnapshot.child("videoName").getValue(String.class);
                        String youtubeId = childsnapshot.child("youtubeId").getValue(String.class);
                        VideoItem module = new VideoItem();
                        module.setVideoName(videoName);
                        module.setYoutubeId(youtubeId);
                        youtubeModules.add(module);
                    }
                    suggestVideoAdapter = new VideoSuggestAdapter(VideoDetailsActivity.this, youtubeModules, new VideoSuggestAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, String videoId, String videoName) {
                        startActivity(new Intent(VideoDetailsActivity.this,VideoDetailsActivity.class));
                        playVideobyID();
                            CounterPrefs.setVideoId(VideoDetailsActivity.this, videoId);
                            CounterPrefs.setVideoName(VideoDetailsActivity.this, videoName);
                            finish();
                        }
                    }, VideoDetailsActivity.this);
                }
                // Replaces the adapter that setRecyclerView or an earlier data change attached.
                rvSuggestVideo.setAdapter(suggestVideoAdapter);
                suggestVideoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the back-press route, so the arrow also opens the tutorial list.
                onBackPressed();
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            }
        });
        TextView tvVideoName = findViewById(R.id.tvVideoName);
        // The listener added above delivers its data only after onCreate returns, so this field is
        // set before onDataChange uses it.
        rvSuggestVideo = findViewById(R.id.rv_suggest_video);
        videoName = getIntent().getStringExtra("VideoName");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(videoName)) {
            videoName = CounterPrefs.getVideoName(this);
        }
        tvVideoName.setText(videoName);
        setRecyclerView();
        // Registered as a lifecycle observer so that the player view reacts to this activity's
        // lifecycle events without manual calls.
        getLifecycle().addObserver(youTubePlayerView);
        playVideobyID();


    }

    private void playVideobyID() {
        // Each call adds another listener to the same view, and each listener runs the load and
        // the ad count when the player is ready.
        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {

            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                super.onReady(youTubePlayer);
                // The id is read when the player is ready rather than in onCreate, so an id saved
                // in CounterPrefs by a suggestion click is picked up.
                if (TextUtils.isEmpty(videoId))
                    videoId = CounterPrefs.getVideoId(VideoDetailsActivity.this);

                // Starts playback at 0 seconds.
                youTubePlayer.loadVideo(videoId, 0);

                // Every third video an interstitial ad is shown and the counter starts over
                if (CounterPrefs.GetCounter(getApplicationContext()) >= 2) {
                    // Trace from a stored 0: the first ready stores 1, the second stores 2, and
                    // the third sees 2, shows an ad and stores 0. loadAd is asynchronous, so
                    // showInterstitial uses an ad kept from an earlier load; if there is none, it
                    // starts another load.
                    loadAd();
                    showInterstitial();
                    CounterPrefs.SetCounter(getApplicationContext(), 0);
                } else {
                    counter = CounterPrefs.GetCounter(getApplicationContext());
                    // Pre-increment, so the stored value is the old count plus one.
                    CounterPrefs.SetCounter(getApplicationContext(), ++counter);
                }
            }
        });
    }

    private void setRecyclerView() {
        // The first adapter wraps the still-empty list; onDataChange swaps in its own adapter, so
        // this click handler applies only until the first data arrives.
        suggestVideoAdapter = new VideoSuggestAdapter(this, youtubeModules, new VideoSuggestAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String videoId, String videoName) {
                Intent intent = new Intent(VideoDetailsActivity.this, VideoDetailsActivity.class);
                intent.putExtra("onclickVideoId", VideoDetailsActivity.this.videoId);
                startActivity(intent);
                VideoDetailsActivity.this.videoId = videoId;

            }
        }, this);


        rvSuggestVideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSuggestVideo.setAdapter(suggestVideoAdapter);
    }

    /**
     * The field is set on load. It is cleared on a failure to load, or when the ad it holds is
     * dismissed or fails to show, so a used or failed ad is never shown twice.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id is read from a string resource.
        InterstitialAd.load(this,getString(R.string.ad_mob_interstitial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Writes the static field through the instance; showInterstitial reads this same
                // field.
                VideoDetailsActivity.this.interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // A newer ad loaded meanwhile stays for the next show.
                        if (VideoDetailsActivity.interstitialAd == interstitialAd) VideoDetailsActivity.interstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Uses the same identity check as on dismiss, so a failed show clears only
                        // the ad that failed.
                        if (VideoDetailsActivity.interstitialAd == interstitialAd) VideoDetailsActivity.interstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load also drops any earlier ad that was still held.
                VideoDetailsActivity.this.interstitialAd = null;
            }
        });
    }

    private void showInterstitial() {
        // A null field means no ad is ready: nothing is shown now, and a load starts for a later
        // call.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            loadAd();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching the listener stops it from rebuilding adapters for a destroyed activity.
        mbase.removeEventListener(videoListener);
        super.onDestroy();
    }

}
