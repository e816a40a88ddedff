package com.cd.GrowMoreIntradayTipsTest.acitivity;

import static com.cd.GrowMoreIntradayTipsTest.AppDriver.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cd.GrowMoreIntradayTipsTest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowPlanDetailActivityTest {

    @Test
    public void lumpSumTableReadsInvestmentWithoutTheSipColumnsAndShowsItsNotes() {
        ShowPlanDetailActivity plan = start(ShowPlanDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShowPlanDetailActivity.class)
                .putExtra("click", "twentyfive").putExtra("clicktab", "lumpsum"));
        assertEquals(List.of("Plan Details", "Investment", plan.getString(R.string.noteslumpsum)), texts(plan, R.id.tv_title, R.id.tv_totalinvestment, R.id.notes));
        assertEquals(View.GONE, plan.findViewById(R.id.tvsipamount).getVisibility());
        RecyclerView table = plan.findViewById(R.id.rvSipPlanData);
        assertEquals(5, table.getAdapter().getItemCount());
        View first = row(table, 0);
        assertEquals(List.of("10000", "68485", "953962"), texts(first, R.id.sipamount, R.id.eightPer, R.id.twentyPer));
        assertEquals(View.GONE, first.findViewById(R.id.totalamount).getVisibility());
    }
}
