/*
 * Renders each batch of the plant picker list into ChoosePlantActivity. It reads and advances the
 * activity's shared pageNum to decide whether items replace or extend the adapter, and when paging
 * ends.
 */
package app.plant.callbacks;

import android.view.View;

import app.base.BaseAdapter;
import com.britevio.plant.ui.ChoosePlantActivity;
import com.britevio.sdk.plant.model.ListSelectDataModel;
import androidx.lifecycle.Observer;

public class ChoosePlantListObserver implements Observer<ListSelectDataModel> {
    public final ChoosePlantActivity activity;

    public ChoosePlantListObserver(ChoosePlantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ListSelectDataModel model) {
        if (model.getList().size() > 0) {
            activity.binding.choosePlantRecyclerView.setVisibility(View.VISIBLE);
            activity.binding.noDataFrameLayout.setVisibility(View.GONE);
            if (activity.pageNum == 0) {
                activity.plantAdapter.setItems(model.getList());
            } else {
                activity.plantAdapter.addItems(model.getList(), activity.pageNum);
            }
            // Only a batch of 10 or more advances pageNum and leaves loading open. For example, 7
            // items at page 2 are appended and then fall through to STATE_END.
            if (model.getList().size() >= 10) {
                activity.pageNum++;
                return;
            }
        } else {
            // An empty first page shows the no-data view; an empty later page keeps the list and
            // only ends loading.
            if (activity.pageNum <= 0) {
                activity.binding.choosePlantRecyclerView.setVisibility(View.GONE);
                activity.binding.noDataFrameLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
        activity.plantAdapter.setLoadState(BaseAdapter.STATE_END);
    }
}
