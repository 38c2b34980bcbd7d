/*
 * Rebuilds the device list from PlantDetailViewModel2.snList, doing exactly what
 * DeviceListObserver does: a new DevicesAdapter with the intent's title and a one-column grid.
 */
package app.plant.overview;

import androidx.recyclerview.widget.GridLayoutManager;

import androidx.lifecycle.Observer;
import app.plant.adapter.DevicesAdapter;
import com.britevio.sdk.plant.model.SnListDataModel;

public class DeviceListObserver2 implements Observer<SnListDataModel> {
    public final DeviceListFragment fragment;

    public DeviceListObserver2(DeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(SnListDataModel snListDataModel) {
        // Only a non-empty list replaces the adapter; the model and its list must not be null.
        if (snListDataModel.getList().size() > 0) {
            fragment.adapter = new DevicesAdapter(snListDataModel.getList(),
                    fragment.requireActivity().getIntent().getStringExtra("title"));
            fragment.binding.fragmentDevicesRecyclerView
                    .setLayoutManager(new GridLayoutManager(fragment.requireContext(), 1));
            fragment.binding.fragmentDevicesRecyclerView.setAdapter(fragment.adapter);
        }
    }
}
