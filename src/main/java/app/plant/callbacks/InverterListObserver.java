/*
 * Takes inverter data for the device-setting page, marks every inverter as chosen, records their
 * codes in the page's selectedItems and, when at least one inverter exists, reveals the template,
 * grid code, grid frequency and modules rows.
 */
package app.plant.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import com.britevio.plant.ui.DeviceSettingActivity;
import com.britevio.sdk.plant.model.InverterDataModel;

public class InverterListObserver implements Observer<InverterDataModel> {
    public final DeviceSettingActivity activity;

    public InverterListObserver(DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(InverterDataModel inverterData) {
        activity.inverterData = inverterData;
        // An empty list leaves the four rows' visibility unchanged and adds nothing to
        // selectedItems.
        if (activity.inverterData.getList().size() > 0) {
            activity.inverterData = inverterData;
            for (int m = 0; m < activity.inverterData.getList().size(); m++) {
                activity.inverterData.getList().get(m).setChoose(true);
                activity.selectedItems.add(activity.inverterData.getList().get(m).getCode());
            }

            activity.binding.templateLinearLayout.setVisibility(View.VISIBLE);
            activity.binding.gridCodeLinearLayout.setVisibility(View.VISIBLE);
            activity.binding.gridFrequencyLinearLayout.setVisibility(View.VISIBLE);
            activity.binding.modulesLinearLayout.setVisibility(View.VISIBLE);
            // Shows the first entry of selectedItems followed by an ellipsis; if selectedItems
            // started empty and the codes are A and B, the text reads "A...".
            activity.binding.modulesTextView.setText(activity.selectedItems.get(0) + "...");
        }
    }
}
