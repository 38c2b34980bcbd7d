/*
 * Prefills the add-power-station screen from an existing plant's detail. The type of the first
 * serial picks the mode: "wifi" shows only the second radio option and fills the wifi fragment,
 * and any other type shows only the first option and fills the gateway fragment. In both branches
 * the fragment gets edit values, each serial becomes a list row named EDIT, and the serials go to
 * that fragment's view model to be checked. Nothing happens when the serial list is empty, and a
 * branch does nothing when its fragment is null.
 */
package app.plant.callbacks;

import android.view.View;

import app.plant.model.DeviceItem;
import app.plant.model.StationInfo;
import com.britevio.iaq.R;
import com.britevio.plant.ui.AddPowerStationActivity;
import com.britevio.sdk.plant.model.EditPVTwoDetailDataModel;

import java.util.ArrayList;
import androidx.lifecycle.Observer;

public class AddPowerStationDetailObserver implements Observer {
    public final AddPowerStationActivity activity;

    public AddPowerStationDetailObserver(AddPowerStationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        EditPVTwoDetailDataModel model = (EditPVTwoDetailDataModel) value;
        if (model.getSn().size() > 0) {

            // Only the first serial's type is read, so a mixed list is handled entirely by that
            // type.
            if (model.getSn().get(0).getTypes().equals("wifi")) {
                activity.binding.feedbackRadioGroup.check(R.id.radioButton2);
                activity.binding.radioButton1.setVisibility(View.GONE);
                activity.binding.radioButton2.setVisibility(View.VISIBLE);

                if (activity.wifiFragment != null) {
                    activity.wifiFragment.addType = 2;

                    activity.wifiFragment.editDetail = model;

                    ArrayList<DeviceItem> editStationList = new ArrayList<>();
                    ArrayList<String> list = new ArrayList<>();
                    for (EditPVTwoDetailDataModel.Sn sn : model.getSn()) {
                        DeviceItem stationInfo = new DeviceItem();
                        stationInfo.name = "EDIT";
                        stationInfo.status = 1;
                        stationInfo.checked = true;
                        stationInfo.type = 1;
                        // The row sid is upper-cased, but the list sent for checking keeps the
                        // serial as received: ab12 becomes sid AB12 but is checked as ab12.
                        stationInfo.sid = sn.getSn().toUpperCase();

                        list.add(sn.getSn());
                        editStationList.add(stationInfo);
                    }
                    activity.wifiFragment.wifiSnAdapter.addDevices(editStationList);

                    // The wifi check takes the plant sid from the detail model.
                    activity.wifiFragment.checkSnViewModel.checkSn(model.getSid(),"wifi",list);
                }
            } else {
                activity.binding.radioButton1.setVisibility(View.VISIBLE);
                activity.binding.radioButton2.setVisibility(View.GONE);
                if (activity.gatewayFragment != null) {
                    activity.gatewayFragment.type = 2;

                    activity.gatewayFragment.editPVTwoDetailDataModel = model;

                    ArrayList<StationInfo> editStationList = new ArrayList<>();
                    ArrayList<String> list = new ArrayList<>();
                    for (EditPVTwoDetailDataModel.Sn sn : model.getSn()) {
                        StationInfo stationInfo = new StationInfo();
                        stationInfo.name="EDIT";
                        stationInfo.status = 1;
                        stationInfo.sn = sn.getSn();

                        list.add(sn.getSn());
                        editStationList.add(stationInfo);
                    }
                    activity.gatewayFragment.snAdapter.addSnItems(editStationList);

                    // The gateway check takes sid from the hosting activity's intent extra, not
                    // from the detail model.
                    activity.gatewayFragment.viewModel.checkSN(activity.gatewayFragment.requireActivity().getIntent().getStringExtra("sid"),"gateway",list);
                }
            }
        }
    }
}
