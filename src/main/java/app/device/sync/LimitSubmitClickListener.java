/*
 * Click handler that checks and sends the limit values the user typed. It drops focus from every
 * field and reruns each field's focus-loss check directly. If the five limit fields are all blank,
 * it asks for data. Otherwise it encodes them with the grid frequency and the two time fields into
 * the activity's command and starts the send through probeDevice.
 */
package app.device.sync;

import android.view.View;

import app.protocol.PayloadEncoder;
import app.view.ViewHelper;

import com.britevio.config.ui.LimitActivity;
import com.britevio.iaq.R;

public final class LimitSubmitClickListener implements View.OnClickListener {
    public final LimitActivity activity;

    public LimitSubmitClickListener(LimitActivity limitActivity) {
        this.activity = limitActivity;
    }

    @Override
    public final void onClick(View view) {
        LimitActivity limitActivity = this.activity;
        // Clearing focus first ends any edit in progress before the checks below read the fields.
        limitActivity.secondsEditText.clearFocus();
        limitActivity.maxVEditText.clearFocus();
        limitActivity.minVEditText.clearFocus();
        limitActivity.maxFEditText.clearFocus();
        limitActivity.minFEditText.clearFocus();
        limitActivity.vTimeEditText.clearFocus();
        limitActivity.fTimeEditText.clearFocus();
        limitActivity.busy = false;
        // Run the range checks again; the frequency fields depend on the grid frequency
        int frequency = limitActivity.frequency;
        if (frequency == 50) {
            // Calling onFocusChange with false runs a watcher's lose-focus check with no real
            // focus change. A frequency other than 50 or 60 skips both frequency checks.
            limitActivity.minFWatcherMode1.onFocusChange(limitActivity.minFEditText, false);
            limitActivity.maxFWatcherMode1.onFocusChange(limitActivity.maxFEditText, false);
        } else if (frequency == 60) {
            limitActivity.minFWatcherMode0.onFocusChange(limitActivity.minFEditText, false);
            limitActivity.maxFWatcherMode0.onFocusChange(limitActivity.maxFEditText, false);
        }
        limitActivity.maxVWatcher.onFocusChange(limitActivity.maxVEditText, false);
        limitActivity.minVWatcher.onFocusChange(limitActivity.minVEditText, false);
        limitActivity.secondsValidator.onFocusChange(limitActivity.secondsEditText, false);
        // Only these five fields count. The two time fields may be blank without stopping the
        // send, and a single filled field is enough to go on.
        if (ViewHelper.isBlankText(limitActivity.secondsEditText) && ViewHelper.isBlankText(limitActivity.minVEditText)
                && ViewHelper.isBlankText(limitActivity.maxFEditText) && ViewHelper.isBlankText(limitActivity.minFEditText)
                && ViewHelper.isBlankText(limitActivity.maxVEditText)) {
            limitActivity.showToast(limitActivity.getResources().getString(R.string.dialog_please_enter_data));
        } else {
            if (limitActivity.commandBuilder == null) {
                limitActivity.commandBuilder = new PayloadEncoder();
            }
            // The five limit texts are passed as typed, while the two time fields go through
            // getTrimmedText first.
            limitActivity.command = limitActivity.commandBuilder.encode(false, limitActivity.maxVEditText.getText().toString(),
                    limitActivity.minVEditText.getText().toString(), limitActivity.maxFEditText.getText().toString(),
                    limitActivity.minFEditText.getText().toString(), limitActivity.secondsEditText.getText().toString(),
                    limitActivity.frequency, ViewHelper.getTrimmedText(limitActivity.vTimeEditText), ViewHelper.getTrimmedText(limitActivity.fTimeEditText));
            limitActivity.probeDevice();
        }
    }
}
