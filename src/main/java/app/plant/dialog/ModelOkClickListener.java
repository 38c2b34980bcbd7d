package app.plant.dialog;

import android.view.View;

import com.britevio.plant.databinding.ActivityDeviceSettingBinding;
import com.britevio.plant.ui.DeviceSettingActivity;
import com.britevio.sdk.plant.model.InverterDataModel;

import app.plant.adapter.InverterAdapter;
import app.plant.callback.Dismissible;

import java.util.ArrayList;

/**
 * Writes the codes of the checked models back to the device setting screen and then closes the
 * dialog.
 */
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
        for (int i = 0; i < adapter.dataModel.getList().size(); i++) {
            if (((InverterDataModel.DataList) adapter.dataModel.getList().get(i)).isChoose()) {
                list.add(((InverterDataModel.DataList) adapter.dataModel.getList().get(i)).getCode());
            }
        }
        // The dialog's callback must be a ModelSelectCallback; any other Dismissible throws
        // ClassCastException here.
        DeviceSettingActivity.ModelSelectCallback selectCallback = (DeviceSettingActivity.ModelSelectCallback) callback;
        selectCallback.this$0.selectedModels = list;
        // With nothing checked, the label and the selected flag stay as they were, but
        // selectedModels is still replaced with an empty list.
        if (list.size() > 0) {
            ((ActivityDeviceSettingBinding) selectCallback.this$0.binding).modelTextView.setText((String) list.get(0) + "...");
            DeviceSettingActivity.setModelSelected(selectCallback.this$0, true);
        }
        dialog.F0(false, false);
    }
}
