/*
 * Lists the videos under VideoList in Firebase and opens VideoDetailsActivity for a tapped one,
 * passing its name and YouTube id as the VideoName and VideoId extras. initView finds the views,
 * shows a loading dialog that closes after two seconds, gets the database reference and starts a
 * one-second loop. initListner then attaches the value listener, which needs that reference. Each
 * data change rebuilds the list and a new YoutubeAdapter and sets the no-data text. onDestroy
 * detaches the listener and stops the loop.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.YoutubeAdapter;
import app.tips.model.VideoItem;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class VideoTutorialActivity extends AppCompatActivity {

    private TextView mToolbarTitle;
    private ImageView ivBackBtnVideo;
    private RecyclerView recyclerView;
    private YoutubeAdapter videoAdapter;
    private DatabaseReference mbase;
    private TextView tvDataNotFound;
    private ProgressDialog mProgressDialog;
    /**
     * Shared by the adapters and the click handlers, which read items by position, so it must hold
     * the same rows the adapter shows.
     */
    private ArrayList<VideoItem> youtubeModules=new ArrayList<>();
    /**
     * Used as the context for intents and for the adapter.
     */
    private VideoTutorialActivity mActivity;
    private ValueEventListener videoListener;
    private Handler handler;
    private Runnable refresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_tutorial);
        // Assigned before initView and initListner, whose callbacks use it.
        mActivity = this;
        //------------------Initialisatio View And id--------------//
        initView();
        // initListner must follow initView, because it uses mbase, tvDataNotFound and
        // ivBackBtnVideo, which initView sets.
        initListner();

    }

    private void initView() {
        tvDataNotFound = (TextView) findViewById(R.id.tv_datafound);
        mToolbarTitle = (TextView) findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_youtube);
        ivBackBtnVideo = (ImageView) findViewById(R.id.iv_back_arrow);
        mToolbarTitle.setText("Videos");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading...");
        // The dialog appears at once; showProgressDialog only schedules its dismissal after two
        // seconds, whether or not data has arrived.
        mProgressDialog.show();
        showProgressDialog();
        mbase = FirebaseDatabase.getInstance().getReference("VideoList");
        // The refresh loop reposts itself every second until onDestroy removes it.
        refreshData();
    }

    private void initListner() {
        mbase.addValueEventListener(videoListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Either branch clears the list and refills it from the snapshot's children in
                // order, one VideoItem per child, then creates a new adapter over it.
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
                    videoAdapter = new YoutubeAdapter(youtubeModules, getApplicationContext(), new YoutubeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The click handler reads youtubeModules when the click happens, so a
                            // tap uses the latest rebuilt list.
                            Intent intent = new Intent(mActivity, VideoDetailsActivity.class);
                            intent.putExtra("VideoName", youtubeModules.get(position).getVideoName());
                            intent.putExtra("VideoId", youtubeModules.get(position).getYoutubeId());
                            startActivity(intent);
                        }
                    }, mActivity);
                } else if (youtubeModules.size() == 0) {
                    youtubeModules.clear();
                    for (DataSnapshot childsnapshot : dataSnapshot.getChildren()) {
                        String videoName = childsnapshot.child("videoName").getValue(String.class);
                        String youtubeId = childsnapshot.child("youtubeId").getValue(String.class);
                        // Logs each id at verbose level, on the empty-list path only.
                        Log.v("youtubeId",""+youtubeId);
                        VideoItem module = new VideoItem();
                        module.setVideoName(videoName);
                        module.setYoutubeId(youtubeId);
                        youtubeModules.add(module);
                    }
                    videoAdapter = new YoutubeAdapter(youtubeModules, getApplicationContext(), new YoutubeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            Intent intent = new Intent(mActivity, VideoDetailsActivity.class);
                            intent.putExtra("VideoName", youtubeModules.get(position).getVideoName());
                            intent.putExtra("VideoId", youtubeModules.get(position).getYoutubeId());
                            startActivity(intent);
                        }
                    }, mActivity);
                }
                // "No data" shows exactly when the snapshot held no videos.
                tvDataNotFound.setVisibility(youtubeModules.isEmpty() ? View.VISIBLE : View.GONE);
                // A new adapter is attached on each change, and notifyDataSetChanged then redraws
                // it.
                recyclerView.setAdapter(videoAdapter);
                videoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled read leaves the list as it was and only shows the no-data text.
                tvDataNotFound.setVisibility(View.VISIBLE);
            }
        });

        ivBackBtnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the dashboard as a new activity and does not finish this one.
                startActivity(new Intent(mActivity, DashboardActivity.class));
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            }
        });

    }

    // Hides the "no data" text every second once videos have been loaded
    private void refreshData() {
        handler = new Handler();
        refresh = new Runnable() {
            @Override
            public void run() {
             // The loop only hides the text; showing it is left to the data listener and to
             // onCancelled.
             if(youtubeModules.size()!=0){
                 tvDataNotFound.setVisibility(View.GONE);
             }
                  // Reposting from run keeps exactly one pending callback, so one
                  // removeCallbacks(refresh) call stops the loop.
                  handler.postDelayed(this, 1000); }
        };
        handler.postDelayed(refresh, 1000); }

    private void showProgressDialog() {
        // A separate Handler that fires once, after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mProgressDialog.dismiss();
            }
        }, 2000);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        // After the default back handling, the dashboard is started explicitly, as the toolbar
        // arrow does.
        Intent i = new Intent(this, DashboardActivity.class);
        startActivity(i);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stays null until the first data change, so returning to this screen before data arrives
        // skips the refresh.
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
            if(youtubeModules.size()!=0){
                tvDataNotFound.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        mbase.removeEventListener(videoListener);
        // Removing the repeating task stops it from touching the views after the activity is
        // destroyed.
        handler.removeCallbacks(refresh);
        super.onDestroy();
    }

}
