/*
 * Once the search request succeeds, restarts the station list from page 0 with the trimmed search
 * text as keyword filter and reloads it under a loading dialog; a false flag only closes the
 * loading dialog.
 */
package app.plant.callbacks;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;
import com.britevio.plant.ui.SearchPVActivity;

/**
 * 搜索电站
 */

public class SearchPvObserver implements Observer<Boolean> {
    public final SearchPVActivity activity;

    public SearchPvObserver(SearchPVActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean flag) {
        LoadingDialog.dismissLoading();
        if (flag) {
            activity.pageNum = 0;
            activity.page.setNum(0);
            activity.request.setPage(activity.page);
            activity.keywordFilter.setValue(activity.binding.searchEditText.getText().toString().trim());
            // The keyword filter replaces entry 0 of filterList, so that list must already hold at
            // least one entry or set throws.
            activity.filterList.set(0, activity.keywordFilter);
            activity.request.setFilters(activity.filterList);
            LoadingDialog.getInstance(activity).show();
            activity.viewModel.loadPvList(activity.request);
        }
    }
}
