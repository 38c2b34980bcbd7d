/*
 * Supplies a ViewPager with four chart pages in a fixed order (day, month, year, total) and takes
 * the tab titles from the array given at construction.
 */
package app.plant.adapter;

import androidx.annotation.Nullable;

import app.plant.overview.ChartDayFragment;
import app.plant.overview.ChartTotalFragment;
import app.plant.overview.ChartYearFragment;
import app.plant.overview.MonthChartFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

public class FourTabPagerAdapter extends FragmentPagerAdapter {

    public String[] titles;

    public FourTabPagerAdapter(FragmentManager fm, String[] titles) {
        // Behavior value 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is
        // resumed.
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
        // Only positions 0 to 3 map to a fragment; any other position returns null, whatever the
        // titles length.
        switch (position) {

            case 0:
                return new ChartDayFragment();
            case 1:
                return new MonthChartFragment();
            case 2:
                return new ChartYearFragment();
            case 3:
                return new ChartTotalFragment();

        }
        return null;
    }
}
