package app.device.sync;

import com.britevio.config.ui.BatterySchedulingActivity;

import app.model.SettingPair;

import java.util.Objects;

/**
 * Applies a reply to the schedule list on the UI thread. The reply is skipped when byte 4 is -123.
 */
public class BatteryStatusUpdater implements Runnable {
    public final BatterySchedulingActivity activity;
    public final byte[] data;

    public BatteryStatusUpdater(BatterySchedulingActivity activity, byte[] data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        if (this.data[4] != -123) {
            // Entry i reads byte 13 + i: the high nibble goes to count and the low nibble to
            // index. Example: 0x5A gives count 5 and index 10. With a 40-byte buffer, more than 27
            // entries would read out of bounds.
            for (int chrgShift = 0; chrgShift < activity.scheduleEntries.size(); chrgShift++) {
                SettingPair entry = activity.scheduleEntries.get(chrgShift);
                BatterySchedulingActivity batterySchedulingActivity = this.activity;
                byte b = data[chrgShift + 13];
                Objects.requireNonNull(batterySchedulingActivity);
                entry.count = (b & 240) >> 4;
                SettingPair entry2 = activity.scheduleEntries.get(chrgShift);
                BatterySchedulingActivity batterySchedulingActivity2 = this.activity;
                byte b2 = data[chrgShift + 13];
                Objects.requireNonNull(batterySchedulingActivity2);
                entry2.index = b2 & 15;
            }
            activity.scheduleAdapter.scheduleItems = activity.scheduleEntries;
            activity.scheduleAdapter.e.b();
        }
    }
}
