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
        // Focus is cleared from every input before the values are read.
        binding.secondsInput.clearFocus();
        binding.maxVInput.clearFocus();
        binding.minVInput.clearFocus();
        binding.maxFInput.clearFocus();
        binding.minFInput.clearFocus();
        binding.vTimeInput.clearFocus();
        binding.fTimeInput.clearFocus();
        // Each watcher's focus-lost handler is called by hand with false, so range checks apply to
        // the current text. gridFrequency 50 or 60 picks the frequency limits. Any other value
        // skips the frequency checks.
        if (activity.gridFrequency == 50) {
            activity.hz50LowerWatcher.onFocusChange(binding.minFInput, false);
            activity.hz50UpperWatcher.onFocusChange(binding.maxFInput, false);
        } else if (activity.gridFrequency == 60) {
            activity.hz60LowerWatcher.onFocusChange(binding.minFInput, false);
            activity.hz60UpperWatcher.onFocusChange(binding.maxFInput, false);
        }
        activity.upperVoltageWatcher.onFocusChange(binding.maxVInput, false);
        activity.lowerVoltageWatcher.onFocusChange(binding.minVInput, false);
        activity.intRangeWatcher.onFocusChange(binding.secondsInput, false);
        // Rejects only when all five of these fields are blank. vTimeInput and fTimeInput are not
        // checked, and one filled field is enough to continue.
        if (isBlankText(binding.secondsInput) && isBlankText(binding.minVInput) && isBlankText(binding.maxFInput) && isBlankText(binding.minFInput) && isBlankText(binding.maxVInput)) {
            activity.showToast(activity.getResources().getString(R.string.netconf_please_enter_data));
            return;
        }
        // The five value fields are passed untrimmed. Only the two time fields are trimmed.
        activity.command = activity.frameBuilder.buildFrame(false, binding.maxVInput.getText().toString(), binding.minVInput.getText().toString(), binding.maxFInput.getText().toString(), binding.minFInput.getText().toString(), binding.secondsInput.getText().toString(), activity.gridFrequency, getTrimmedText(binding.vTimeInput), getTrimmedText(binding.fTimeInput));
        LoadingDialog.getInstance(activity).show();
        activity.sendCommand(activity.command);
    }

    private static boolean isBlankText(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    private static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
