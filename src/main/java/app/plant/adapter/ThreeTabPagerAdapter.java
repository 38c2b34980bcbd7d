/*
 * Supplies a ViewPager with three chart pages in a fixed order (month, year, total) and takes the
 * tab titles from the given array.
 */
package app.plant.adapter;

import androidx.annotation.Nullable;

import app.plant.overview.ChartTotalFragment;
import app.plant.overview.ChartYearFragment;
import app.plant.overview.MonthChartFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

public class ThreeTabPagerAdapter extends FragmentPagerAdapter {

    public String[] titles;

    public ThreeTabPagerAdapter(FragmentManager fm, String[] titles) {
        // Behavior value 1 resumes only the page currently in view.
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
        // Only positions 0 to 2 map to a fragment; other positions return null.
        switch (position) {

            case 0:
                return new MonthChartFragment();
            case 1:
                return new ChartYearFragment();
            case 2:
                return new ChartTotalFragment();

        }
        return null;
    }
}
