/*
 * Names each tab of RemindActivity after the modelNames entry at the same position, so the array
 * needs at least as many entries as there are tabs.
 */
package app.netconf.ui;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.britevio.netconf.ui.RemindActivity;

/**
 * 选项卡-标题
 */
public final class TabTitleBinder implements TabLayoutMediator.TabConfigurationStrategy {
    public final RemindActivity activity;

    public TabTitleBinder(RemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(activity.modelNames[position]);
    }

}
