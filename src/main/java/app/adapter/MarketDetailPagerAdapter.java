/*
 * Supplies the six pages of the market detail pager, one market list per position. Each getItem
 * call creates a fresh fragment that takes no arguments. The stored activity and tab count are not
 * read by the count or the page lookup.
 */
package app.adapter;

import androidx.fragment.app.Fragment;

import app.fragments.TopGainerFragment;
import app.fragments.LooserFragment;
import app.fragments.VolumeShockersFragment;
import app.fragments.WeekHighFragment;
import app.fragments.WeekLowFragment;
import app.fragments.PriceShockersFragment;

import com.cd.GrowMoreIntradayTipsTest.acitivity.MarketDetailActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MarketDetailPagerAdapter extends FragmentPagerAdapter {

    public int numOfTab;
    public MarketDetailActivity marketDetailActivity;

    public MarketDetailPagerAdapter(FragmentManager fm , MarketDetailActivity marketDetailActivity, int noOfTabs) {
        super(fm);
        this.numOfTab = noOfTabs;
        this.marketDetailActivity = marketDetailActivity;
    }

    @Override
    public int getCount() {
        // Fixed at 6 and independent of numOfTab, so positions 0 to 5 are the only ones requested.
        return 6;
    }

    @Override
    public Fragment getItem(int position) {
        // Position maps to the page order: 0 top gainers, 1 losers, 2 price shockers, 3 volume
        // shockers, 4 week high, 5 week low; reordering tabs means changing these cases.
        switch (position) {
            case 0:
                return new TopGainerFragment();
            case 1:
                return new LooserFragment();
            case 2:
                return new PriceShockersFragment();
            case 3:
                return new VolumeShockersFragment();
            case 4:
                return new WeekHighFragment();
            case 5:
                return new WeekLowFragment();
            default:
                return null;
        }
    }
}
