/*
 * Click handler for the model dialog's OK button. It gathers the codes of the checked inverter
 * models from the dialog's adapter and stores them on the device-setting screen. When at least one
 * is checked, it also shows the first code and submits the selection. The dialog closes afterwards
 * in every case.
 */
package app.plant.dialog;

import android.view.View;

import com.britevio.plant.ui.DeviceSettingActivity;
import com.britevio.sdk.plant.model.InverterDataModel;

import app.plant.adapter.InverterAdapter;
import app.plant.callback.Dismissible;

import java.util.ArrayList;

public class ModelOkClickListener implements View.OnClickListener {
    public final SetModelDialog dialog;

    public ModelOkClickListener(SetModelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Dismissible callback = dialog.callback;
        InverterAdapter adapter = dialog.adapter;
        // Collect the codes of all checked models
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < adapter.inverterData.getList().size(); i++) {
            if (((InverterDataModel.DataList) adapter.inverterData.getList().get(i)).isChoose()) {
                list.add(((InverterDataModel.DataList) adapter.inverterData.getList().get(i)).getCode());
            }
        }
        // Expects the dialog's callback to be a DeviceSettingActivity.ModelSelectCallback, since
        // it reaches the activity through that cast.
        DeviceSettingActivity.ModelSelectCallback selectCallback = (DeviceSettingActivity.ModelSelectCallback) callback;
        // Stored even when the list is empty, replacing any earlier selection.
        selectCallback.activity.selectedItems = list;
        if (list.size() > 0) {
            // Shows only the first code followed by an ellipsis, so codes X1 and X2 display as
            // X1...
            selectCallback.activity.binding.modulesTextView.setText((String) list.get(0) + "...");
            DeviceSettingActivity.submitSelection(selectCallback.activity, true);
        }
        dialog.dismiss();
    }
}
