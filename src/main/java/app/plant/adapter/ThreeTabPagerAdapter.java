package app.plant.adapter;

import androidx.annotation.Nullable;

import app.plant.overview.ChartTotalFragment;
import app.plant.overview.ChartYearFragment;
import app.plant.overview.MonthChartFragment;

/**
 * Only month, year and total pages, at positions 0 to 2. `titles.length` should therefore be 3.
 */
public class ThreeTabPagerAdapter extends c.n.b.g0 {

    public String[] titles;

    public ThreeTabPagerAdapter(c.n.b.b0 fm, String[] titles) {
        super(fm, 1);
        this.titles = titles;
    }

    @Override
    public int c() {
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence d(int position) {
        return titles[position];
    }

    @Override
    public c.n.b.q f(int position) {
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
