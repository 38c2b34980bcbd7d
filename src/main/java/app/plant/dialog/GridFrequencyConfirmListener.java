/*
 * Finds the frequency chosen in the dialog and applies it to the DeviceSettingActivity reached
 * through the dialog's listener, then submits and closes.
 */
package app.plant.dialog;

import android.view.View;

import com.britevio.plant.ui.DeviceSettingActivity;
import com.britevio.sdk.plant.model.GroupFilterDataModel.GridFrequency;

import app.plant.callback.Expandable;

public class GridFrequencyConfirmListener implements View.OnClickListener {
    public final GridFrequencyDialog dialog;

    public GridFrequencyConfirmListener(GridFrequencyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Expandable listener = dialog.listener;

        // First entry marked as chosen, or null when none is
        GridFrequency selectedFrequency = null;
        for (GridFrequency frequency : dialog.adapter.items) {
            if (frequency.isChoose()) {
                selectedFrequency = frequency;
                break;
            }
        }

        // If no frequency is chosen, OK is ignored and the dialog remains open.
        if (selectedFrequency == null) {
            return;
        }

        // The listener must be a DeviceSettingActivity.GridFrequencyCallback, or the cast throws
        // ClassCastException. Its activity receives the frequency, the label text and a
        // submitSelection call with false.
        DeviceSettingActivity.GridFrequencyCallback callback = (DeviceSettingActivity.GridFrequencyCallback) listener;
        DeviceSettingActivity activit = callback.activity;
        activit.gridFrequency = selectedFrequency;
        activit.binding.gridFrequencyTextView.setText(selectedFrequency.getTitle());
        DeviceSettingActivity.submitSelection(callback.activity, false);
        this.dialog.dismiss();
    }
}
