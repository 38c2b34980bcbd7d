/*
 * Closes the loading dialog on every loading flag. On true, it also shows the refresh spinner and
 * reloads the first page of PV plants.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;

import com.britevio.plant.fragment.PvPlantFragment;

public class PvPlantLoadingObserver implements Observer {

    private final PvPlantFragment fragment;

    public PvPlantLoadingObserver(PvPlantFragment fragment) {
        this .fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        boolean b = (boolean) o;
        LoadingDialog.dismissLoading();
        if (b) {
            fragment.binding.swipeRefreshLayout.setRefreshing(true);
            fragment.reloadFirstPage();
        }
    }
}
