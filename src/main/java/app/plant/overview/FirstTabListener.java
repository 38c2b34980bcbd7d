package app.plant.overview;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class FirstTabListener implements TabLayout.d_2 {
    public final DeviceOverviewFragment owner;

    public FirstTabListener(DeviceOverviewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(TabLayout.g_2 tab) {

    }

    @Override
    public void b(TabLayout.g_2 tab) {
        owner.binding.echarsFull.setVisibility(View.GONE);
        if (tab.d == 0) {
            owner.binding.echarsFull.setVisibility(View.GONE);
        }
    }

    @Override
    public void c(TabLayout.g_2 tab) {

    }
}
