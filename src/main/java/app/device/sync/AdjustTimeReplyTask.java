/*
 * Copies an hour and minute from a device reply into the activity's time picker. It does so only
 * when the status byte at index 4 is -127 or -128, which are 0x81 or 0x80 unsigned.
 */
package app.device.sync;

import com.britevio.config.ui.AdjustTimeActivity;

public class AdjustTimeReplyTask implements Runnable {
    public final AdjustTimeActivity activity;
    public final byte[] reply;

    public AdjustTimeReplyTask(AdjustTimeActivity adjustTimeActivity, byte[] reply) {
        this.activity = adjustTimeActivity;
        this.reply = reply;
    }

    @Override
    public void run() {
        if (this.reply[4] == -127 || this.reply[4] == Byte.MIN_VALUE) {
            // Each byte is turned to text by formatByte and read as base 16, so a text of "12"
            // sets 18. The reply must hold at least 18 bytes.
            int hour = Integer.parseInt(AdjustTimeActivity.formatByte(this.activity, this.reply[16]), 16);
            int minute = Integer.parseInt(AdjustTimeActivity.formatByte(this.activity, this.reply[17]), 16);
            this.activity.timePicker.setHour(hour);
            this.activity.timePicker.setMinute(minute);
        }
    }
}
