/*
 * On each flag emission it dismisses the loading dialog only when the flag is true, and it always
 * stops the swipe-refresh spinner. A null value would fail unboxing.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;

public class RefreshObserver implements Observer {
    public final DeviceOverviewFragment owner;

    public RefreshObserver(DeviceOverviewFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onChanged(Object t) {
        boolean b = (Boolean) t;
        if (b) {
            LoadingDialog.dismissLoading();
        }
        owner.binding.refreshLayout.setRefreshing(false);
    }
}
