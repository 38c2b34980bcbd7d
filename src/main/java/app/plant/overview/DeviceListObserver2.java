package app.plant.overview;

import androidx.recyclerview.widget.GridLayoutManager;

import c.p.t;
import app.plant.adapter.DevicesAdapter;
import com.britevio.sdk.plant.model.SnListDataModel;

public class DeviceListObserver2 implements t<SnListDataModel> {
    public final DeviceListFragment fragment;

    public DeviceListObserver2(DeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(SnListDataModel snListDataModel) {
        // Same body as DeviceListObserver. An empty list keeps the current rows, and each
        // non-empty result rebuilds the adapter.
        if (snListDataModel.getList().size() > 0) {
            fragment.adapter = new DevicesAdapter(snListDataModel.getList(),
                    fragment.u0().getIntent().getStringExtra("title"));
            fragment.binding.fragmentDevicesRecyclerView
                    .setLayoutManager(new GridLayoutManager(fragment.v0(), 1));
            fragment.binding.fragmentDevicesRecyclerView.setAdapter(fragment.adapter);
        }
    }
}
