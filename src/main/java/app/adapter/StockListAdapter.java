/*
 * Binds a list of MarketItem rows into a RecyclerView, inflating list_view_global for each holder
 * and filling its name, date, value, change and percentage views from the item at the bound
 * position. Each item's comeFrom tag, compared without regard to case, picks the row's styling.
 * For the six market-list tags (gainer, looser, priceShockers, volumeShockers, weeklow, weekhigh)
 * the icon is hidden and the date gets an "NSE : " prefix. Any other tag loads the item image with
 * Glide. The list reference comes from the constructor, so the item count follows whatever that
 * list holds.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tips.model.MarketItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.cd.GrowMoreIntradayTipsTest.R;

import java.util.ArrayList;

public class StockListAdapter extends RecyclerView.Adapter<StockListAdapter.StockViewHolder> {


    public Context mContext;
    public Activity mActivity;
    public ArrayList<MarketItem> userArrayList = new ArrayList<>();
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    private com.google.android.gms.ads.nativead.NativeAd nativeAds;


    /**
     * Keeps the caller's list reference without copying, so later edits to it show once the
     * adapter is notified.
     */
    public StockListAdapter(Activity activity, Context context, ArrayList<MarketItem> userArrayList) {
        this.userArrayList = userArrayList;
        this.mContext = context;
        this.mActivity = activity;
    }


    @Override
    public StockViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's params resolve.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_global, parent, false);
        return new StockViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(StockViewHolder holder, final int position) {
        holder.name.setText(userArrayList.get(position).getName());
        // getComeFrom must not return null, or equalsIgnoreCase throws a NullPointerException
        // here; "GAINER" matches like "gainer".
        if (userArrayList.get(position).getComeFrom().equalsIgnoreCase("gainer") ||
                userArrayList.get(position).getComeFrom().equalsIgnoreCase("looser") ||
                userArrayList.get(position).getComeFrom().equalsIgnoreCase("priceShockers") ||
                userArrayList.get(position).getComeFrom().equalsIgnoreCase("volumeShockers") ||
                userArrayList.get(position).getComeFrom().equalsIgnoreCase("weeklow") ||
                userArrayList.get(position).getComeFrom().equalsIgnoreCase("weekhigh")
        ) {
            holder.ivFlagIcon.setVisibility(View.GONE);
        } else {
            // Glide's RoundedCorners takes its radius in pixels, so the corners are 14 px whatever
            // the screen density.
            RoundedCorners roundedCorners = new RoundedCorners(14);
            RequestOptions requestOptions = new RequestOptions().transform(roundedCorners);
            // fitCenter runs first and the rounded-corner transform is applied to its result, so
            // the corners fit the scaled image.
            Glide.with(mContext).load(userArrayList.get(position).getImage()).fitCenter()
                    .apply(requestOptions)
                    .into(holder.ivFlagIcon);

        }


        // Green is set for gainer, priceShockers, volumeShockers and weekhigh, red only for
        // looser; weeklow and other tags keep the view's current text color.
        if (
                userArrayList.get(position).getComeFrom().equalsIgnoreCase("gainer") ||
                        userArrayList.get(position).getComeFrom().equalsIgnoreCase("priceShockers") ||
                        userArrayList.get(position).getComeFrom().equalsIgnoreCase("volumeShockers") ||
                        userArrayList.get(position).getComeFrom().equalsIgnoreCase("weekhigh")
        ) {
            holder.changePercentage.setTextColor(Color.GREEN);
        } else if (
                userArrayList.get(position).getComeFrom().equalsIgnoreCase("looser")
        ) {
            holder.changePercentage.setTextColor(Color.RED);

        } else {
            holder.changePercentage.setText(userArrayList.get(position).getPercentChange());
        }

        if (
                userArrayList.get(position).getComeFrom().equalsIgnoreCase("gainer") ||
                        userArrayList.get(position).getComeFrom().equalsIgnoreCase("looser") ||
                        userArrayList.get(position).getComeFrom().equalsIgnoreCase("priceShockers") ||
                        userArrayList.get(position).getComeFrom().equalsIgnoreCase("volumeShockers") ||
                        userArrayList.get(position).getComeFrom().equalsIgnoreCase("weeklow") ||
                        userArrayList.get(position).getComeFrom().equalsIgnoreCase("weekhigh")
        ) {
            // For a market-list row whose getDate returns "X", the view shows "NSE : X"; other
            // rows show "X" as is.
            holder.date.setText("NSE : " + userArrayList.get(position).getDate());
        } else {
            holder.date.setText(userArrayList.get(position).getDate());
        }


        // Only priceShockers rows hide the absolute change, leaving the percentage as the row's
        // change figure.
        if (
                userArrayList.get(position).getComeFrom().equalsIgnoreCase("priceShockers")) {

            holder.change.setVisibility(View.GONE);
        }


        // The change text is set even when the view was hidden above, so visibility alone decides
        // whether it shows.
        holder.change.setText(userArrayList.get(position).getChange());

        // The percentage is set here for every row, after the color choice above.
        holder.changePercentage.setText(userArrayList.get(position).getPercentChange());
        holder.valueCurrent.setText(userArrayList.get(position).getCurrentValue());


    }


    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so it stays in step with the list passed in.
        return userArrayList.size();
    }

    /**
     * Looks up each row view once per inflated layout, so binds reuse the references rather than
     * searching the tree again.
     */
    public static class StockViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView date;
        public TextView valueCurrent;
        public TextView change;
        public FrameLayout adContainerView;
        public TextView changePercentage;
        public ImageView ivFlagIcon;


 public StockViewHolder(View itemView) {
            super(itemView);
            ivFlagIcon = (ImageView) itemView.findViewById(R.id.iv_img);
            name = (TextView) itemView.findViewById(R.id.tv_list_company_name_global);
            date = (TextView) itemView.findViewById(R.id.tv_date_global);
            valueCurrent = (TextView) itemView.findViewById(R.id.tv_value_global);
            change = (TextView) itemView.findViewById(R.id.tv_change_global);
            changePercentage = (TextView) itemView.findViewById(R.id.tv_per_change_global);

        }
    }
}
