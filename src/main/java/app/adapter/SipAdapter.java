/*
 * Shows one row per SipCalculation in list_view_sip. Each row has the SIP amount, a total that is
 * hidden for "LumpSum" rows, and four values from getEightPer, getTwelvePer, getFiftenPer and
 * getTwentyPer. The list is used as passed in.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.tips.model.SipCalculation;

import com.cd.GrowMoreIntradayTipsTest.R;

import java.util.ArrayList;

public class SipAdapter extends RecyclerView.Adapter<SipAdapter.SipViewHolder> {

    public Context mContext;

    /**
     * The constructor always replaces this initial empty list, so a null argument makes
     * getItemCount throw.
     */
    public ArrayList<SipCalculation> sipModuleArrayList = new ArrayList<>();

    public SipAdapter(ArrayList<SipCalculation> sipModuleArrayList, Context mContext) {
        this.sipModuleArrayList = sipModuleArrayList;
        this.mContext = mContext;
    }


    @Override
    public int getItemCount() {
        return sipModuleArrayList.size();
    }

    @Override
    public void onBindViewHolder(SipViewHolder holder, int position) {

        // getClicktab must be non-null, and the "LumpSum" match ignores case. Lump-sum rows hide
        // totalamount with GONE so it takes no space; other rows show it again.
        if (sipModuleArrayList.get(position).getClicktab().equalsIgnoreCase("LumpSum")) {
            holder.totalamount.setVisibility(View.GONE);
            holder.sipamount.setText(sipModuleArrayList.get(position).getSipamount());
        } else {
            // VISIBLE is set again here because a recycled holder may come from a lump-sum row
            // that hid the total.
            holder.totalamount.setVisibility(View.VISIBLE);
            holder.sipamount.setText(sipModuleArrayList.get(position).getSipamount());
            holder.totalamount.setText(sipModuleArrayList.get(position).getTotalinvestment());
        }
        // These four fields are set on every row, whatever the tab value.
        holder.eightPer.setText(sipModuleArrayList.get(position).getEightPer());
        holder.twelvePer.setText(sipModuleArrayList.get(position).getTwelvePer());
        holder.fifteenPer.setText(sipModuleArrayList.get(position).getFiftenPer());
        holder.twentyPer.setText(sipModuleArrayList.get(position).getTwentyPer());
    }

    @Override
    public SipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_sip, parent, false);

        return new SipViewHolder(v);
    }


    /**
     * Holds the six text views looked up once per inflated list_view_sip row.
     */
    public class SipViewHolder extends RecyclerView.ViewHolder {
        public TextView sipamount, totalamount, eightPer, twelvePer, fifteenPer, twentyPer;

        public SipViewHolder(@NonNull View itemView) {
            super(itemView);

            sipamount = (TextView) itemView.findViewById(R.id.sipamount);
            totalamount = (TextView) itemView.findViewById(R.id.totalamount);
            eightPer = (TextView) itemView.findViewById(R.id.eightPer);
            twelvePer = (TextView) itemView.findViewById(R.id.twelvePer);
            fifteenPer = (TextView) itemView.findViewById(R.id.fifteenPer);
            twentyPer = (TextView) itemView.findViewById(R.id.twentyPer);
        }
    }
}
