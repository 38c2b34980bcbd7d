package app.netconf.ui;

import android.widget.EditText;

import com.britevio.netconf.ui.EditInverterParametersActivity;

import app.wifi2.ProtocolUtil;

public class UpdateParamsUiRunnable implements Runnable {

    public final EditInverterParametersActivity activity;
    public final byte[] response;

    public UpdateParamsUiRunnable(EditInverterParametersActivity activity, byte[] response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void run() {
        EditText secondsEditText = activity.binding.secondsEditText;
        // Byte 31 is scaled by 2.048, the 33 the encoder took off is added back, and rounded. For
        // example 0x10 (16) gives round(65.768) = 66.
        int dComps = (int) Math.round(2.048 * Integer.parseInt(EditInverterParametersActivity.toHexByte(activity, response[31]), 16) + 33);
        // Whole multiples of 30 go to the seconds field, and the remainder sets valueText. 66
        // gives sComps 60 and calc 6. The byte's rounding can read up to 2 below a multiple (120 s
        // reads 119), which still counts as that multiple.
        int sComps = (int) ((dComps + 2) / 30.0) * 30;
        double calc = dComps - sComps;
        // A remainder within 2 of the multiple, or above 27, falls back to 0.20. Otherwise it is
        // rounded to a multiple of 5 and scaled by 0.05: calc 6 gives round(1.2) = 1, so 0.05.
        if (calc <= 2 || calc > 27) {
            ProtocolUtil.vTimeText = String.format("%.2f", 0.2).toString();
        } else {
            ProtocolUtil.vTimeText = String.format("%.2f", Math.round(calc / 5.0) * 0.05).toString();
        }
        secondsEditText.setText(String.valueOf(sComps));
        // The value is 220 plus byte 33 over 4.3718 (the encoder's factor), rounded to a 0.5 step.
        // For 0x0A: 222.29 → round(444.58) = 445 → 222.5.
        activity.binding.maxVEditText.setText(String.valueOf(Math.round((Double.valueOf(220 + (Integer.parseInt(EditInverterParametersActivity.toHexByte(activity, response[33]), 16) / 4.3718)) * 2)) / 2.0));
        // This uses the same half-step rounding, but subtracts byte 34 from 220.
        activity.binding.minVEditText.setText(String.valueOf(Math.round((Double.valueOf(220 - (Integer.parseInt(EditInverterParametersActivity.toHexByte(activity, response[34]), 16) / 4.3718)) * 2)) / 2.0));
        // upperText and lowerText are filled from bytes 39 and 40 before applyRanges runs.
        activity.upperText = String.valueOf(ProtocolUtil.decodeOffset(EditInverterParametersActivity.toHexByte(activity, response[39]), activity.gridFrequency));
        activity.lowerText = String.valueOf(ProtocolUtil.decodeUnderFrequency(EditInverterParametersActivity.toHexByte(activity, response[40]), activity.gridFrequency));
        EditInverterParametersActivity.applyRanges(activity, activity.hzIndex, "", "");
        activity.binding.maxFEditText.setText(String.valueOf(ProtocolUtil.decodeOffset(EditInverterParametersActivity.toHexByte(activity, response[39]), activity.gridFrequency)));
        activity.binding.minFEditText.setText(String.valueOf(ProtocolUtil.decodeUnderFrequency(EditInverterParametersActivity.toHexByte(activity, response[40]), activity.gridFrequency)));
        // fTimeText is not written here; vTimeEditText uses the vTimeText computed above.
        activity.binding.fTimeEditText.setText(String.format("%.2f", EditInverterParametersActivity.roundToStep(activity, ProtocolUtil.fTimeText)));
        activity.binding.vTimeEditText.setText(String.format("%.2f", EditInverterParametersActivity.roundToStep(activity, ProtocolUtil.vTimeText)));
    }

}
