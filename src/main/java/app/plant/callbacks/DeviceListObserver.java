/*
 * Rebuilds the device-setting list each time group setup data arrives: a one-column grid layout is
 * set and a fresh adapter is built from the data's list plus settings held on the page.
 */
package app.plant.callbacks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import app.plant.adapter.DeviceSettingAdapter;
import com.britevio.plant.ui.DeviceSettingActivity;
import com.britevio.sdk.plant.model.GroupSetupDataModel;

public class DeviceListObserver implements Observer<GroupSetupDataModel> {
    public final DeviceSettingActivity activity;

    public DeviceListObserver(DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(GroupSetupDataModel groupSetupData) {
        activity.binding.deviceSettingRecyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        // The page's selectedItems list is passed by reference, so the adapter and the page work
        // on the same list object.
        DeviceSettingAdapter adapter = new DeviceSettingAdapter(groupSetupData.getList(), activity.gridFrequencyCode, activity.gridCodeValue,
                activity.serialNumber, activity.getIntent().getStringExtra("sid"), activity.selectedItems);
        activity.binding.deviceSettingRecyclerView.setAdapter(adapter);
    }
}
