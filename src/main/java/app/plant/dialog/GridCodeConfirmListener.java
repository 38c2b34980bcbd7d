/*
 * Applies the grid code chosen in the dialog to the DeviceSettingActivity behind the dialog's
 * listener, then submits and closes.
 */
package app.plant.dialog;

import android.view.View;

import com.britevio.plant.ui.DeviceSettingActivity;
import com.britevio.sdk.plant.model.GroupFilterDataModel.GridCode;

import app.plant.callback.Editable2;

public class GridCodeConfirmListener implements View.OnClickListener {
    public final GridCodeDialog dialog;

    public GridCodeConfirmListener(GridCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Editable2 listener = dialog.listener;

        // First entry marked as chosen, or null when none is
        GridCode selectedCode = null;
        for (GridCode code : dialog.adapter.items) {
            if (code.isChoose()) {
                selectedCode = code;
                break;
            }
        }

        // With nothing chosen, the click does nothing and the dialog stays open.
        if (selectedCode == null) {
            return;
        }
        // The listener must be a DeviceSettingActivity.GridCodeCallback, or this cast throws
        // ClassCastException. Its activity receives the code, its label text and a submitSelection
        // call with false.
        DeviceSettingActivity.GridCodeCallback callback = (DeviceSettingActivity.GridCodeCallback) listener;
        DeviceSettingActivity activit = callback.activity;
        activit.gridCode = selectedCode;
        activit.binding.gridCodeTextView.setText(selectedCode.getTitle());
        DeviceSettingActivity.submitSelection(callback.activity, false);
        this.dialog.dismiss();
    }
}
