/*
 * A pull-to-refresh on PvPlantFragment's list calls reloadFirstPage, which handles paging and
 * loading state.
 */
package app.plant.overview;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.britevio.plant.fragment.PvPlantFragment;

public class PlantRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PvPlantFragment fragment;

    public PlantRefreshListener(PvPlantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.reloadFirstPage();
    }
}
