/*
 * On any change of the flag, stops the overview's pull-to-refresh spinner and closes the loading
 * dialog, so both indicators end together.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;

public class OverviewRefreshObserver implements Observer<Boolean> {
    public final OverviewFragment fragment;
    public OverviewRefreshObserver(OverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean flag) {
        fragment.binding.swipeRefreshLayout.setRefreshing(false);
        LoadingDialog.dismissLoading();
    }
}
