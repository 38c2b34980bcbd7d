/*
 * Supplies a ViewPager with five chart pages in a fixed order (two day charts, then month, year
 * and total) and takes the tab titles from the array given at construction.
 */
package app.plant.adapter;

import androidx.annotation.Nullable;

import app.plant.overview.ChartDayFragment;
import app.plant.overview.ChartDayFragment2;
import app.plant.overview.ChartTotalFragment;
import app.plant.overview.ChartYearFragment;
import app.plant.overview.MonthChartFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

public class FiveTabPagerAdapter extends FragmentPagerAdapter {

    public String[] titles;

    public FiveTabPagerAdapter(FragmentManager fm, String[] titles) {
        // Behavior value 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page in view
        // reaches the resumed state.
        super(fm, 1);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // The page count comes from titles, but only positions 0 to 4 map to a fragment; any other
        // position returns null.
        switch (position) {

            case 0:
                return new ChartDayFragment();
            case 1:
                return new ChartDayFragment2();
            case 2:
                return new MonthChartFragment();
            case 3:
                return new ChartYearFragment();
            case 4:
                return new ChartTotalFragment();

        }
        return null;
    }

}
