/*
 * Used with the four-tab chart pager. Each selection first hides the full-screen chart button,
 * then shows it again only for tab 0, the day chart. Reselection and unselection do nothing.
 */
package app.plant.overview;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class FirstTabListener implements TabLayout.OnTabSelectedListener {
    public final DeviceOverviewFragment owner;

    public FirstTabListener(DeviceOverviewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        owner.binding.echarsFull.setVisibility(View.GONE);
        if (tab.getPosition() == 0) {
            owner.binding.echarsFull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
