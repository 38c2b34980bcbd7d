/*
 * Lists the devices of one plant and supports pull-to-refresh. Two activity-scoped view models
 * feed it: SnListViewModel loads the list for the intent's sid and signals completion through
 * flagData, which stops the spinner. Its snListResult and PlantDetailViewModel2.snList each
 * rebuild the adapter through observers that behave the same, and onResume loads only while
 * PlantDetailViewModel2 holds no list.
 */
package app.plant.overview;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.lifecycle.ViewModelProvider;
import app.base.BaseFragment;
import app.plant.adapter.DevicesAdapter;
import app.plant.detail.PlantDetailViewModel2;
import app.plant.detail.SnListViewModel;
import com.britevio.plant.databinding.FragmentDevicesBinding;

/**
 * 设备列表
 */
public class DeviceListFragment extends BaseFragment<FragmentDevicesBinding> {
    public static final int DEFAULT_TAB = 0;

    public SnListViewModel deviceViewModel;
    public PlantDetailViewModel2 deviceListViewModel;
    public DevicesAdapter adapter;

    @Override
    public void initView() {
        // Scoping to the activity lets other fragments of the same activity share these models and
        // the data they have loaded.
        deviceListViewModel = new ViewModelProvider(requireActivity()).get(PlantDetailViewModel2.class);
        deviceViewModel = new ViewModelProvider(requireActivity()).get(SnListViewModel.class);
        deviceViewModel.flagData.observe(this, new RefreshStopObserver(this));
        deviceViewModel.snListResult.observe(this, new DeviceListObserver(this));
        deviceListViewModel.snList.observe(this, new DeviceListObserver2(this));
        binding.refreshLayout.setColorSchemeColors(getResources().getColor(com.britevio.iaq.R.color.colorPrimary, null));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A manual refresh reloads every time, unlike onResume, which checks first.
                deviceViewModel.loadSnList(requireActivity().getIntent().getStringExtra("sid"));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check reads deviceListViewModel.snList but the load goes through deviceViewModel, so
        // while that list stays null each resume starts another load.
        if (deviceListViewModel.snList.getValue() == null) {
            binding.refreshLayout.setRefreshing(true);
            deviceViewModel.loadSnList(requireActivity().getIntent().getStringExtra("sid"));
        }
    }
}
