/*
 * Renders each batch of PV plant search results into SearchPVActivity. It reads and advances the
 * activity's shared pageNum to decide whether items replace or extend pvAdapter's list, and when
 * paging ends.
 */
package app.plant.callbacks;

import android.view.View;

import app.base.BaseAdapter;
import com.britevio.plant.ui.SearchPVActivity;
import com.britevio.sdk.plant.model.PVListDataModel;
import androidx.lifecycle.Observer;

public class SearchPVListObserver implements Observer<PVListDataModel> {
    public final SearchPVActivity activity;

    public SearchPVListObserver(SearchPVActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(PVListDataModel model) {
        if (model.getList().size() > 0) {
            activity.binding.pvPlantSearchRecyclerView.setVisibility(View.VISIBLE);
            activity.binding.noDataFrameLayout.setVisibility(View.GONE);
            if (activity.pageNum == 0) {
                activity.pvAdapter.setItems(model.getList());
            } else {
                activity.pvAdapter.addItems(model.getList(), activity.pageNum);
            }
            // A batch of 10 or more bumps pageNum and keeps loading open. For example, 4 items at
            // page 1 go to addItems with page 1, then STATE_END is set.
            if (model.getList().size() >= 10) {
                activity.pageNum++;
                return;
            }
        } else {
            // With no items on page 0 the no-data frame replaces the list; empty results on a
            // later page only mark loading ended.
            if (activity.pageNum <= 0) {
                activity.binding.pvPlantSearchRecyclerView.setVisibility(View.GONE);
                activity.binding.noDataFrameLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
        activity.pvAdapter.setLoadState(BaseAdapter.STATE_END);
    }
}
