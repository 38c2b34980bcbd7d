/*
 * Supplies the pages of a ViewPager2: overview, device list and layout, in that order. The page
 * count is fixed by the caller.
 */
package app.plant.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.plant.overview.DeviceListFragment;
import app.plant.overview.LayoutFragment;
import app.plant.overview.OverviewFragment;

public class PlantPagerAdapter extends FragmentStateAdapter {
    /**
     * Read by getItemCount; the pager shows this many pages.
     */
    public int pageCount;

    public PlantPagerAdapter(@NonNull FragmentActivity fragmentActivity, int count) {
        super(fragmentActivity);
        this.pageCount = count;
    }

    @Override
    public int getItemCount() {
        return pageCount;
    }
    
    @Override
    public Fragment createFragment(int position) {

        // Only positions 0, 1 and 2 produce a fragment; any other position falls through to null.
        switch (position) {
            case 0: 
                return new OverviewFragment();
            case 1: 
                return new DeviceListFragment();
            case 2:
                return new LayoutFragment();
        } 
        return null;
    }
}
