package app.plant.overview;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c.p.b0;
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
        deviceListViewModel = new b0(u0()).a(PlantDetailViewModel2.class);
        deviceViewModel = new b0(u0()).a(SnListViewModel.class);
        // snListResult and snList both feed the same list through identical observers.
        deviceViewModel.refreshFinished.e(this, new RefreshStopObserver(this));
        deviceViewModel.snListResult.e(this, new DeviceListObserver(this));
        deviceListViewModel.snList.e(this, new DeviceListObserver2(this));
        binding.refreshLayout.setColorSchemeColors(G().getColor(com.britevio.iaq.R.color.colorPrimary, null));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.h_2() {
            @Override
            public void a() {
                // Pull-to-refresh always reloads using the intent's "sid".
                deviceViewModel.loadSnList(u0().getIntent().getStringExtra("sid"));
            }
        });
    }

    @Override
    public void j0() {
        super.j0();
        // Loads only when snList holds no value, so returning to the tab does not refetch. The
        // spinner is started by hand because setRefreshing(true) does not call the refresh
        // listener.
        if (deviceListViewModel.snList.d() == null) {
            binding.refreshLayout.setRefreshing(true);
            deviceViewModel.loadSnList(u0().getIntent().getStringExtra("sid"));
        }
    }
}
