/*
 * Computes the future value of equal monthly deposits from three text fields. It shows the
 * invested amount, the estimated return and the total, plus a two-value pie chart of their shares.
 * A tap on the calculate button runs three steps in order. cheakValidation parses the fields into
 * mPrincipalBal, mCompoundRate, mTimePeriod and timeofyear. calculateSIP reads those and sets
 * investedPercent and returnPercent. setPieChart then draws them. The two radio listeners rewrite
 * the period field between years and months, and what mTimePeriod counts depends on which button
 * is checked when calculateSIP runs.
 */
package app.fragments;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.cd.GrowMoreIntradayTipsTest.acitivity.DashboardActivity;
import com.cd.GrowMoreIntradayTipsTest.acitivity.SipDetailActivity;

import l.a.a.d.a;

import org.eazegraph.lib.charts.PieChart;

public class SipCalculatorFragment extends Fragment {
    private DashboardActivity mActivity;
    private PieChart mPieChart;
    private TextView mTvShowTotalValue,mTvShowTimePeriod,mTvShowEstimateReturn,mTvShowMonthlyInvestment,mToolbarTitle;
    private EditText mEdMonthlyInvestment,mEdTimePeriod,mEdReturnRate;
    /**
     * investedPercent and returnPercent are set by calculateSIP and read by setPieChart;
     * parsedValue is scratch reused by every parse in cheakValidation.
     */
    private float investedPercent,returnPercent,parsedValue;
    private Button mButtonCalculateSip;
    /**
     * Monthly deposit, 1000 until a non-empty amount is parsed; sip receives the unrounded future
     * value of the last calculation.
     */
    private double mPrincipalBal=1000,sip;
    /**
     * Length in years in yearly mode; in monthly mode the month count m becomes round(m*12)/12.0,
     * so it equals the months entered.
     */
    private double timeofyear =  1.0;
    private RadioButton mRadioButtonYearly,mRadioButtonMonthly;
    /**
     * Exponent of the yearly formula, in months (default 12 is one year); in monthly mode it holds
     * the months entered times 12, which calculateSIP divides back.
     */
    private int mTimePeriod =12;
    /**
     * Monthly rate as a fraction: an annual 12 percent gives 12/12/100 = 0.01, the default.
     */
    private double mCompoundRate =0.01;
    private ImageView ivBackArrow;

    /**
     * Passes k one a per share with its label, value and color, starts the ValueAnimator held in A
     * with duration C when one is present, then invalidates so the chart redraws. The two values
     * are rounded separately, so they can add up to 99 or 101.
     */
    private void setPieChart(float investPercentage, float returnPercentage){
        mPieChart.k(new a("Invested Amount",investPercentage,Color.parseColor("#5367FF")));
        mPieChart.k(new a("Estimated Return",returnPercentage,Color.parseColor("#00D09C")));
        ValueAnimator animator = mPieChart.A;
        if (animator != null) {
            animator.setDuration(mPieChart.C).start();
        }
        mPieChart.invalidate();
    }

    /**
     * Uses P × ((1+r)^n − 1) / r × (1+r), where each deposit earns interest in its own month as
     * well. With P 1000, r 0.01 and n 12 that is 1000 × 12.6825 × 1.01 ≈ 12809.33, shown as 12809;
     * invested is 12000, return 809, shares round(93.68) = 94 and round(6.32) = 6. With neither
     * button checked nothing is written and the previous shares remain.
     */
    private  void calculateSIP(){
        if(mRadioButtonMonthly.isChecked()) {
            // In this mode the field holds months and mTimePeriod holds them times 12. The count
            // is kept in a local, so a tap with an empty field reuses the same period.
            double months = mTimePeriod/12.0;
             // n here is the month count, so entering 12 months gives the same 12809 as one year
             // in yearly mode.
             double futuerValue = mPrincipalBal * ((Math.pow(mCompoundRate + 1, months) - 1) / mCompoundRate) * (1 + mCompoundRate);
            sip = futuerValue;
            // timeofyear equals the month count in this mode, so this is deposit times months:
            // 1000 × 12 = 12000.
            double investAmount = mPrincipalBal * timeofyear;
            // Only the total is rounded; the texts show doubles such as 12000.0, 809.0 and
            // 12809.0.
            double totalValue = Math.round(futuerValue);
            double estimateRetuen = totalValue - investAmount;
            mTvShowMonthlyInvestment.setText(String.valueOf(investAmount));
            mTvShowEstimateReturn.setText(String.valueOf(estimateRetuen));
            mTvShowTotalValue.setText(String.valueOf(totalValue));
            investedPercent = Math.round((investAmount/totalValue)*100);
            returnPercent = Math.round((estimateRetuen/totalValue)*100);
        }else if(mRadioButtonYearly.isChecked()){
            // Exponent is the month count, so 10 years raises 1.01 to the 120th power.
            double futuerValue = mPrincipalBal * ((Math.pow(mCompoundRate + 1, mTimePeriod) - 1) / mCompoundRate) * (1 + mCompoundRate);
            sip = futuerValue;
            // Twelve deposits per year for timeofyear years: 1000 × 12 × 2.5 = 30000 for a
            // 2.5-year period.
            double investAmount = (mPrincipalBal*12) * timeofyear;
            double totalValue = Math.round(futuerValue);
            double estimateRetuen = totalValue - investAmount;
            mTvShowMonthlyInvestment.setText(String.valueOf(investAmount));
            mTvShowEstimateReturn.setText(String.valueOf(estimateRetuen));
            mTvShowTotalValue.setText(String.valueOf(totalValue));
            investedPercent = Math.round((investAmount/totalValue)*100);
            returnPercent = Math.round((estimateRetuen/totalValue)*100);
        }

    }

    /**
     * Each non-empty field updates its calculation field; an empty one gets an error and keeps its
     * previous value, the defaults at first, and the calculation that follows still runs. With
     * several fields empty, focus ends on the last one checked, the time period field.
     */
    private void cheakValidation(){
        String getMonthlyInvestment = mEdMonthlyInvestment.getText().toString(),getTimePeriod = mEdTimePeriod.getText().toString(),getReturnRate  = mEdReturnRate.getText().toString();
        if(!getMonthlyInvestment.isEmpty()){
            parsedValue = Float.parseFloat(getMonthlyInvestment);
            // Parsed as a double, so an amount such as "1500.5" is used as entered.
            mPrincipalBal = Double.parseDouble(getMonthlyInvestment);
        }else {
            mEdMonthlyInvestment.setError("Please Enter amount");
            mEdMonthlyInvestment.requestFocus();
        }

        if(!getReturnRate.isEmpty()){
            parsedValue = Float.parseFloat(getReturnRate);
            // Annual percent to monthly fraction: 12 gives 0.01, 8 gives about 0.00667.
            mCompoundRate = parsedValue/12/100.0;
        }else {
            mEdReturnRate.setError("please Enter Return Rate");
            mEdReturnRate.requestFocus();
        }

        if(!getTimePeriod.isEmpty()){
            parsedValue = Float.parseFloat(getTimePeriod);
            // This turns years into months: 10 gives 120, and 2.5 gives 30. timeofyear is then
            // 10.0 or 2.5.
            mTimePeriod = Math.round(parsedValue*12);
            timeofyear = mTimePeriod/12.0;

        }else {
            mEdTimePeriod.setError("Enter Your Time Period");
            mEdTimePeriod.requestFocus();
        }
    }

    private void initListner(){
        ivBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SipDetailActivity.class);
                startActivity(intent);
                // Called after startActivity so the slide animation applies to this launch.
                getActivity().overridePendingTransition(R.anim.trans_right_in,R.anim.trans_right_out);
            }
        });
        mButtonCalculateSip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The parse fills the fields calculateSIP reads, and calculateSIP sets the shares
                // drawn below, so this order is required.
                cheakValidation();
                calculateSIP();
                // Remove the previous slices before drawing the new ones
                mPieChart.D.clear();
                mPieChart.S = 0.0F;
                setPieChart(investedPercent,returnPercent);

            }
        });

        mRadioButtonMonthly.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the newly checked button acts; unchecking the other fires that listener
                // with false, which does nothing.
                if(b){
                    mRadioButtonYearly.setChecked(false);
                    // Values above 1 are treated as years and multiplied by 12. Otherwise, and
                    // for an empty field, the current mTimePeriod is shown.
                    String period = mEdTimePeriod.getText().toString();
                    if(!period.isEmpty() && Float.parseFloat(period)>1) {
                        float periodValue = Float.parseFloat(period);
                        mEdTimePeriod.setText(String.valueOf(Math.round(periodValue*12)));
                    }else {
                        mEdTimePeriod.setText(String.valueOf(mTimePeriod));
                    }

                }

            }
        });

        mRadioButtonYearly.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    mRadioButtonMonthly.setChecked(false);
                    String period = mEdTimePeriod.getText().toString();
                    if(!period.isEmpty() && Float.parseFloat(period)>1) {
                        float periodValue = Float.parseFloat(period);
                        // The cast binds before the division, so this is integer division: 120
                        // gives 10, 30 gives 2 rather than 2.5.
                        mEdTimePeriod.setText(String.valueOf((int) periodValue/12));
                    }else {
                        // Also integer division: an mTimePeriod of 12 shows 1, and 18 also shows
                        // 1.
                        mEdTimePeriod.setText(String.valueOf(mTimePeriod/12));
                    }

                }
            }
        });

    }

    /**
     * Must run before initListner and calculateSIP, which use every view looked up here.
     */
    private void initView(View view) {
        mToolbarTitle = view.findViewById(R.id.tv_title);
        ivBackArrow = view.findViewById(R.id.iv_back_arrow);
        mPieChart = view.findViewById(R.id.piechart);
        mTvShowMonthlyInvestment = view.findViewById(R.id.tv_show_invest_amount);
        mTvShowEstimateReturn= view.findViewById(R.id.tv_show_est_returns);
        mTvShowTotalValue = view.findViewById(R.id.tv_show_total_amount);
        mTvShowTimePeriod = view.findViewById(R.id.tv_show_time_period);
        mEdMonthlyInvestment = view.findViewById(R.id.ed_month_investment);
        mEdReturnRate = view.findViewById(R.id.ed_return_rate);
        mEdTimePeriod = view.findViewById(R.id.ed_time_period);
        mRadioButtonMonthly = view.findViewById(R.id.rb_time_monthly);
        mRadioButtonYearly  = view.findViewById(R.id.rb_time_yearly);
        mButtonCalculateSip = view.findViewById(R.id.btn_sip);
        mToolbarTitle.setText("SIP Calculator");
    }

    /**
     * Stores value in the arguments under "key"; Fragment arguments survive the fragment being
     * recreated.
     */
    public static SipCalculatorFragment newInstance(String value) {
        SipCalculatorFragment fragment = new SipCalculatorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", value);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sip_calculator, container, false);
        initView(view);
        initListner();
        // Fills the texts from the defaults (1000 a month, 12 percent, one year): 12000.0, 809.0
        // and 12809.0 when the yearly button is checked.
        calculateSIP();
        // The first chart uses the fixed shares 93 and 7, not the values just computed.
        setPieChart(93,7);
        return view;
    }
}
