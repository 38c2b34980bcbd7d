/*
 * Sets each tab's text from the title array by position, so the array needs at least as many
 * entries as there are tabs; for position 2 the tab shows titles[2].
 */
package app.plant.callbacks;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy{
    public final String[] titles;
    public TabConfigurator(String[] titles) {
        super();
        this.titles = titles;
    }
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(titles[position]);
    }
}
