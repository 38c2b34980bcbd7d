package app.device.sync;

import android.widget.EditText;

import com.britevio.config.ui.LimitActivity;

import app.wifi2.ProtocolUtil;

/**
 * Fills the limit fields from a reply on the UI thread. It reads up to byte 40, so the reply must
 * be at least 41 bytes.
 */
public class LimitStatusUpdater implements Runnable {
    public final LimitActivity activity;
    public final byte[] data;

    public LimitStatusUpdater(LimitActivity activity, byte[] data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        EditText secondsEditText = activity.secondsEditText;
        // The toHex text is parsed as base 16, scaled by 2.048 and the 33 the encoder subtracts is
        // added back. Example: "64" gives 100 * 2.048 + 33 = 237.8, rounded to 238.
        int value = (int) Math.round(Integer.parseInt(LimitActivity.toHex(activity, data[31]), 16) * 2.048 + 33);
        // Whole multiples of 30 go to the seconds field, the remainder is kept as a fraction. The
        // byte's rounding can read up to 2 below a multiple (120 s reads 119), which still counts
        // as that multiple.
        int rounded = (int) ((value + 2) / 30.0) * 30;
        int remainder = value - rounded;
        // A remainder within 2 of the multiple gives "0.20", which the encoder adds nothing for.
        // Other remainders round to the nearest 5, times 0.05. Example: 205 puts 180 in seconds,
        // and 25 gives "0.25".
        ProtocolUtil.vTimeText = String.format("%.2f", Double.valueOf(remainder > 2 && remainder <= 27 ? Math.round(remainder / 5.0) * 0.05 : 0.2)).toString();
        secondsEditText.setText(String.valueOf((long) rounded));
        // Byte 33 raises and byte 34 lowers 220 by byte / 4.3718, rounded to the nearest 0.5.
        // Example: 44 gives 230.06, shown as 230.0.
        activity.maxVEditText.setText(String.valueOf((double) Math.round((220.0 + (double) Integer.parseInt(LimitActivity.toHex(activity, data[33]), 16) / 4.3718) * 2.0) / 2.0));
        activity.minVEditText.setText(String.valueOf((double) Math.round((220.0 - (double) Integer.parseInt(LimitActivity.toHex(activity, data[34]), 16) / 4.3718) * 2.0) / 2.0));
        activity.pendingMaxFText = String.valueOf(ProtocolUtil.decodeOffset(LimitActivity.toHex(activity, data[39]), activity.frequency));
        activity.pendingMinFText = String.valueOf(ProtocolUtil.decodeUnderFrequency(LimitActivity.toHex(activity, data[40]), activity.frequency));
        LimitActivity.setupRanges(activity, activity.mode, "", "");
        activity.maxFEditText.setText(String.valueOf(ProtocolUtil.decodeOffset(LimitActivity.toHex(activity, data[39]), activity.frequency)));
        String str = String.valueOf(ProtocolUtil.decodeUnderFrequency(LimitActivity.toHex(activity, data[40]), activity.frequency));
        activity.minFEditText.setText(str);
        // Both time fields read the shared ProtocolUtil texts. vTimeText was set just above.
        activity.fTimeEditText.setText(String.format("%.2f", Double.valueOf(LimitActivity.roundToStep(activity, ProtocolUtil.fTimeText))));
        activity.vTimeEditText.setText(String.format("%.2f", Double.valueOf(LimitActivity.roundToStep(activity, ProtocolUtil.vTimeText))));
    }
}
