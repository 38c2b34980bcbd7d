package app.device.sync;

import android.view.View;

import app.protocol.PayloadEncoder;
import app.view.ViewHelper;

import com.britevio.config.ui.LimitActivity;
import com.britevio.iaq.R;

/**
 * Checks and sends the entered limits, or asks for data when every checked field is empty.
 */
public final class LimitSubmitClickListener implements View.OnClickListener {
    public final LimitActivity activity;

    public LimitSubmitClickListener(LimitActivity limitActivity) {
        this.activity = limitActivity;
    }

    @Override
    public final void onClick(View view) {
        LimitActivity limitActivity = this.activity;
        // Focus is dropped from every input before the checks below run.
        limitActivity.powerInput.clearFocus();
        limitActivity.upperVoltageInput.clearFocus();
        limitActivity.lowerVoltageInput.clearFocus();
        limitActivity.upperFrequencyInput.clearFocus();
        limitActivity.lowerFrequencyInput.clearFocus();
        limitActivity.delayInput.clearFocus();
        limitActivity.recoveryInput.clearFocus();
        limitActivity.isBusy = false;
        // Run the range checks again; the frequency fields depend on the grid frequency
        int frequency = limitActivity.frequency;
        // A frequency other than 50 or 60 skips both frequency checks.
        if (frequency == 50) {
            limitActivity.lowerFrequency50Watcher.onFocusChange(limitActivity.lowerFrequencyInput, false);
            limitActivity.upperFrequency50Watcher.onFocusChange(limitActivity.upperFrequencyInput, false);
        } else if (frequency == 60) {
            limitActivity.lowerFrequency60Watcher.onFocusChange(limitActivity.lowerFrequencyInput, false);
            limitActivity.upperFrequency60Watcher.onFocusChange(limitActivity.upperFrequencyInput, false);
        }
        // Calling onFocusChange with false runs each check as if the field had just lost focus.
        // Delay and recovery get no check here.
        limitActivity.upperVoltageWatcher.onFocusChange(limitActivity.upperVoltageInput, false);
        limitActivity.lowerVoltageWatcher.onFocusChange(limitActivity.lowerVoltageInput, false);
        limitActivity.powerWatcher.onFocusChange(limitActivity.powerInput, false);
        // The toast shows only when all five limit fields are empty; delay and recovery are not
        // counted.
        if (ViewHelper.isEmpty(limitActivity.powerInput) && ViewHelper.isEmpty(limitActivity.lowerVoltageInput)
                && ViewHelper.isEmpty(limitActivity.upperFrequencyInput) && ViewHelper.isEmpty(limitActivity.lowerFrequencyInput)
                && ViewHelper.isEmpty(limitActivity.upperVoltageInput)) {
            limitActivity.showToast(limitActivity.getResources().getString(R.string.dialog_please_enter_data));
        } else {
            if (limitActivity.payloadEncoder == null) {
                limitActivity.payloadEncoder = new PayloadEncoder();
            }
            // The flag is false here, unlike the all-zero save. Delay and recovery are read
            // through ViewHelper.textOf.
            limitActivity.payload = limitActivity.payloadEncoder.encode(false, limitActivity.upperVoltageInput.getText().toString(),
                    limitActivity.lowerVoltageInput.getText().toString(), limitActivity.upperFrequencyInput.getText().toString(),
                    limitActivity.lowerFrequencyInput.getText().toString(), limitActivity.powerInput.getText().toString(),
                    limitActivity.frequency, ViewHelper.textOf(limitActivity.delayInput), ViewHelper.textOf(limitActivity.recoveryInput));
            limitActivity.sendPayload();
        }
    }
}
