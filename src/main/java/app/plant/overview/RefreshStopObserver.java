/*
 * Stops the device list's refresh spinner on every completion flag, success or failure alike,
 * since the value is never read.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

public class RefreshStopObserver implements Observer<Boolean> {
    public final DeviceListFragment fragment;

    public RefreshStopObserver(DeviceListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onChanged(Boolean status) {
        fragment.binding.refreshLayout.setRefreshing(false);
    }
}
