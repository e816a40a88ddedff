/*
 * Supplies the two pages of the SIP detail pager: SIP plans at position 0 and lumpsum at position
 * 1. Both are created fresh and without arguments, and the tab count and activity passed in do not
 * affect them.
 */
package app.adapter;

import androidx.fragment.app.Fragment;

import app.fragments.LumpsumFragment;
import app.fragments.SipPlansFragment;

import com.cd.GrowMoreIntradayTipsTest.acitivity.SipDetailActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class SipDetailPagerAdapter extends FragmentPagerAdapter {

    public int numOfTab;

    public SipDetailActivity sipDetailActivity;

    public SipDetailPagerAdapter(FragmentManager fm , SipDetailActivity sipDetailActivity, int noOfTabs) {
        super(fm);
        this.numOfTab = noOfTabs;
        this.sipDetailActivity = sipDetailActivity;
    }

    @Override
    public int getCount() {
        // Fixed at 2 regardless of noOfTabs, so the default case is reached only for positions the
        // pager never requests.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new SipPlansFragment();
            case 1:
                return new LumpsumFragment();
            default:
                return null;
        }
    }
}
