/*
 * Binds a list of VideoItem entries to rows from list_item_suggest_video, each showing the video's
 * name and a thumbnail that Glide loads from the video's YouTube id. The adapter keeps the
 * caller's list by reference and reads it on every bind. It reports a tap only as a position, so
 * the listener has to index that same list to find the video.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tips.model.VideoItem;

import com.bumptech.glide.Glide;
import com.cd.GrowMoreIntradayTipsTest.R;

import java.util.ArrayList;

/**
 * Lists the tutorial videos, one row each with its name and thumbnail. A tap reports the row's
 * position to the listener.
 */
public class YoutubeAdapter extends RecyclerView.Adapter<YoutubeAdapter.VideoViewHolder> {

    /**
     * Held as passed in, not copied; getItemCount and onBindViewHolder read it each time, so
     * changes the caller makes to this list are what later binds see.
     */
    public ArrayList<VideoItem> youtubeModules;
    public Context mContext;
    public OnItemClickListener onItemClickListener;
    public Activity mActivity;

    public YoutubeAdapter(ArrayList<VideoItem> youtubeModules, Context mContext, OnItemClickListener onItemClickListener, Activity mActivity) {
        this.youtubeModules = youtubeModules;
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
        this.mActivity = mActivity;
    }

    @Override
    public int getItemCount() {
        return youtubeModules.size();
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {
        holder.videoName.setText(youtubeModules.get(position).getVideoName());
        String img_url = "https://img.youtube.com/vi/" + youtubeModules.get(position).getYoutubeId() + "/mqdefault.jpg";
        // The placeholder fills the image while the thumbnail loads, so a recycled row doesn't
        // keep showing the previous video's picture meanwhile.
        Glide.with(mContext).load(img_url).placeholder(R.drawable.noimage).into(holder.videoImage);
        // The listener gets the position captured at bind time, not the VideoItem itself.
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(position));
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; parent is
        // still passed so the row's layout params are built for it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_suggest_video, parent, false);
        return new VideoViewHolder(itemView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView videoName;
        public ImageView videoImage;

        public VideoViewHolder(View itemView) {
            super(itemView);
            videoName = (TextView) itemView.findViewById(R.id.iv_suggest_name);
            videoImage = (ImageView) itemView.findViewById(R.id.iv_suggest_image);
        }
    }
}
