/*
 * Supplies the two pages of the intraday screen's pager. Each call to getItem creates a new
 * fragment and hands the owning IntradayCallActivity to it, with IntradayFragment2 placed first.
 */
package app.adapter;

import androidx.fragment.app.Fragment;

import app.fragments.IntradayFragment;
import app.fragments.IntradayFragment2;

import com.cd.GrowMoreIntradayTipsTest.acitivity.IntradayCallActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class IntradayPagerAdapter extends FragmentPagerAdapter {

    public int numOfTab;
    public IntradayCallActivity intradayCallActivity;

    public IntradayPagerAdapter(FragmentManager fm , IntradayCallActivity intradayCallActivity, int noOfTabs) {
        super(fm);
        this.numOfTab = noOfTabs;
        this.intradayCallActivity = intradayCallActivity;
    }

    @Override
    public int getCount() {
        // The count is fixed at 2 whatever tab count was passed in, so the pager only ever asks
        // for positions 0 and 1.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new IntradayFragment2(intradayCallActivity);
            case 1:
                return new IntradayFragment(intradayCallActivity);

            default:
                return null;
        }
    }
}
