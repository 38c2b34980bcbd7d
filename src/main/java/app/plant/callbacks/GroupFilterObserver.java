/*
 * When group filter data arrives, stores it on the device-setting page and then requests the
 * inverter data, whose reply is handled by an InverterObserver built on the page's view model.
 */
package app.plant.callbacks;

import androidx.lifecycle.Observer;

import app.plant.detail.GroupSetupViewModel;
import app.plant.detail.InverterObserver;
import com.google.gson.JsonObject;
import com.britevio.plant.ui.DeviceSettingActivity;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.plant.model.GroupFilterDataModel;

public class GroupFilterObserver implements Observer<GroupFilterDataModel> {
    public final DeviceSettingActivity activity;

    public GroupFilterObserver(DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(GroupFilterDataModel dataModel) {
        // The filter is saved on the page first; the inverter request below does not carry it.
        activity.groupFilter = dataModel;
        GroupSetupViewModel viewModel = activity.viewModel;
        String sid = activity.getIntent().getStringExtra("sid");
        String serialNumber = activity.serialNumber;
        // The request body holds the station id from the launching intent under "sid" and the
        // page's serial number under "sn".
        JsonObject params = new JsonObject();
        params.addProperty("sid", sid);
        params.addProperty("sn", serialNumber);
        AndroidObservable.create(viewModel.api.getInverter(params)).subscribe(new InverterObserver(viewModel));
    }
}
