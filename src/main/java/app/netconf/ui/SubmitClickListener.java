/*
 * On submit, runs the activity's field watchers, refuses when all five main fields are blank, and
 * otherwise builds a frame from the field texts and sends it with the loading dialog shown. The
 * watchers run before any text is read, so the frame is built from the texts as they leave them.
 */
package app.netconf.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.dialog2.LoadingDialog;

import com.britevio.iaq.R;
import com.britevio.netconf.databinding.ActivityEditInverterParametersBinding;
import com.britevio.netconf.ui.EditInverterParametersActivity;

/**
 * 按钮：提交
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final EditInverterParametersActivity activity;

    public SubmitClickListener(EditInverterParametersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityEditInverterParametersBinding binding = (ActivityEditInverterParametersBinding) activity.binding;
        binding.secondsEditText.clearFocus();
        binding.maxVEditText.clearFocus();
        binding.minVEditText.clearFocus();
        binding.maxFEditText.clearFocus();
        binding.minFEditText.clearFocus();
        binding.vTimeEditText.clearFocus();
        binding.fTimeEditText.clearFocus();
        // Only the frequency watchers for the current grid frequency run: 50 and 60 each pick a
        // pair, and any other value skips both frequency fields.
        if (activity.gridFrequency == 50) {
            // Calling onFocusChange with false runs each watcher's lose-focus handling directly,
            // before the texts are read below.
            activity.hz50LowerWatcher.onFocusChange(binding.minFEditText, false);
            activity.hz50UpperWatcher.onFocusChange(binding.maxFEditText, false);
        } else if (activity.gridFrequency == 60) {
            activity.hz60LowerWatcher.onFocusChange(binding.minFEditText, false);
            activity.hz60UpperWatcher.onFocusChange(binding.maxFEditText, false);
        }
        activity.upperVoltageWatcher.onFocusChange(binding.maxVEditText, false);
        activity.lowerVoltageWatcher.onFocusChange(binding.minVEditText, false);
        activity.intRangeWatcher.onFocusChange(binding.secondsEditText, false);
        // Rejects only when all five of these fields are blank. vTimeEditText and fTimeEditText are not
        // checked, and one filled field is enough to continue.
        if (isBlankText(binding.secondsEditText) && isBlankText(binding.minVEditText) && isBlankText(binding.maxFEditText) && isBlankText(binding.minFEditText) && isBlankText(binding.maxVEditText)) {
            activity.showToast(activity.getResources().getString(R.string.netconf_please_enter_data));
            return;
        }
        // The five main fields are passed untrimmed and the two time fields trimmed. frameBuilder
        // must already exist on the activity, as this listener does not create it.
        activity.command = activity.frameBuilder.buildFrame(false, binding.maxVEditText.getText().toString(), binding.minVEditText.getText().toString(), binding.maxFEditText.getText().toString(), binding.minFEditText.getText().toString(), binding.secondsEditText.getText().toString(), activity.gridFrequency, getTrimmedText(binding.vTimeEditText), getTrimmedText(binding.fTimeEditText));
        LoadingDialog.getInstance(activity).show();
        // A new send waits for its own reply, with its own resends.
        activity.waitingReply = true;
        activity.pendingMode = 1;
        activity.sendCommand(activity.command);
    }

    private static boolean isBlankText(EditText editText) {
        // Whitespace-only text counts as blank.
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    private static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
