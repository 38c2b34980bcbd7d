/*
 * Supplies ViewPager2 pages hosted by a FragmentActivity, one page per entry of titles.
 * createFragment maps positions 0 to 4, in order, to Bdm600Fragment, Bdm800Fragment,
 * Bdm1000Fragment, Bdm2000Fragment and Bdh800Fragment. A new fragment is created each time the
 * pager asks for a page.
 */
package app.setup.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.netconf.fragment.Bdh800Fragment;
import app.netconf.fragment.Bdm1000Fragment;
import app.netconf.fragment.Bdm2000Fragment;
import app.netconf.fragment.Bdm600Fragment;
import app.netconf.fragment.Bdm800Fragment;

public class SetupPagerAdapter extends FragmentStateAdapter {
    public String[] titles;

    public SetupPagerAdapter(FragmentActivity fragmentActivity, String[] titles) {
        super(fragmentActivity);
        this.titles = titles;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new Bdm600Fragment();
                break;
            case 1:
                fragment = new Bdm800Fragment();
                break;
            case 2:
                fragment = new Bdm1000Fragment();
                break;
            case 3:
                fragment = new Bdm2000Fragment();
                break;
            case 4:
                fragment = new Bdh800Fragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // The page count comes only from titles, so its order and length must line up with the
        // positions handled in createFragment.
        return this.titles.length;
    }
}
