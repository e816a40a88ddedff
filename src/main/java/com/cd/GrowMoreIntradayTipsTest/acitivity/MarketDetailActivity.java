/*
 * Shows the market pages in a ViewPager kept in step with a TabLayout. The adapter is sized from
 * the tabs declared in the layout, tab selection drives the pager, and page swipes drive the tab
 * indicator. The back arrow starts DashboardActivity with a slide transition instead of finishing
 * this screen.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.adapter.MarketDetailPagerAdapter;

import com.cd.GrowMoreIntradayTipsTest.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Market lists: a tab strip over a ViewPager of the six pages that MarketDetailPagerAdapter
 * serves. The back arrow opens DashboardActivity.
 */
public class MarketDetailActivity extends AppCompatActivity {

    private ImageView ivBackArrow;
    public ViewPager viewpager;
    public TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_detail);
        tabLayout = findViewById(R.id.tab_layout_market);
        viewpager = findViewById(R.id.view_pager_market);
        ivBackArrow = findViewById(R.id.iv_back_market);
        ivBackArrow.setOnClickListener(v -> {
            // A new DashboardActivity is started rather than calling finish(), so this screen
            // stays on the back stack.
            startActivity(new Intent(this, DashboardActivity.class));
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        });

        // The page count is read from the tabs already inflated from activity_market_detail, so
        // the number of pages follows the tabs declared there.
        MarketDetailPagerAdapter pageAdapter = new MarketDetailPagerAdapter(getSupportFragmentManager(), this, tabLayout.getTabCount());
        viewpager.setAdapter(pageAdapter);
        // Picking a tab moves the pager, and swiping a page moves the tab indicator.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }
}
