/*
 * Ends loading on PvPlantFragment when the view model reports a finished request. It dismisses the
 * shared loading dialog and clears both isLoading and the refresh spinner. A false value puts the
 * adapter into its error state, while true leaves the adapter alone; a null value fails on
 * unboxing.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;
import app.base.BaseAdapter;
import app.dialog2.LoadingDialog;
import com.britevio.plant.fragment.PvPlantFragment;

public class PlantRefreshObserver implements Observer<Boolean> {
    public final PvPlantFragment fragment;

    public PlantRefreshObserver(PvPlantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean status) {
        LoadingDialog.dismissLoading();
        fragment.isLoading = false;
        fragment.binding.swipeRefreshLayout.setRefreshing(false);
        if (!status) {
            fragment.adapter.setLoadState(BaseAdapter.STATE_ERROR);
        }
    }
}
