/*
 * Appends each page of PV plants to the plant list fragment and tracks paging through pageNum.
 */
package app.plant.overview;

import android.view.View;

import androidx.lifecycle.Observer;

import app.base.BaseAdapter;

import com.britevio.plant.fragment.PvPlantFragment;
import com.britevio.sdk.plant.model.PVListDataModel;

public class PvPlantListObserver implements Observer {

    private final PvPlantFragment fragment;

    public PvPlantListObserver(PvPlantFragment fragment) {
        this .fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        PVListDataModel model = (PVListDataModel) o;
        if (model.getList().size() > 0) {
            fragment.binding.pvFrameLayout.setVisibility(View.GONE);
            fragment.binding.pvPlantRecyclerView.setVisibility(View.VISIBLE);
            fragment.adapter.addItems(model.getList(), fragment.pageNum - 1);
            // A page of at least 10 items means more may follow, so pageNum advances and loading
            // stays open. A shorter page falls through and marks the end.
            if (model.getList().size() >= 10) {
                fragment.pageNum++;
                return;
            }
        } else if (fragment.pageNum <= 0) {
            fragment.binding.pvFrameLayout.setVisibility(View.VISIBLE);
            fragment.binding.pvPlantRecyclerView.setVisibility(View.GONE);
            return;
        }
        fragment.adapter.setLoadState(BaseAdapter.STATE_END);
    }
}
