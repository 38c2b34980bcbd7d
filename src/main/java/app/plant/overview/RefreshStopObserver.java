package app.plant.overview;

import c.p.t;

public class RefreshStopObserver implements t<Boolean> {
    public final DeviceListFragment fragment;

    public RefreshStopObserver(DeviceListFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * The spinner stops for any value, true or false.
     */
    @Override
    public void a(Boolean status) {
        fragment.binding.refreshLayout.setRefreshing(false);
    }
}
