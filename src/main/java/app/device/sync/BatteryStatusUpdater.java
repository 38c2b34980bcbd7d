package app.device.sync;

import com.britevio.config.ui.BatterySchedulingActivity;

import app.model.SettingPair;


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
            // Entry i reads byte 13 + i: the low nibble goes to first and the high nibble to
            // second, as the Set frame writes them. Example: 0x5A gives first 10 and second 5. With
            // a 40-byte buffer, more than 27 entries would read out of bounds.
            for (int index = 0; index < activity.scheduleEntries.size(); index++) {
                SettingPair entry = activity.scheduleEntries.get(index);
                byte packed = data[index + 13];
                entry.first = packed & 15;
                entry.second = (packed & 240) >> 4;
            }
            activity.scheduleAdapter.scheduleItems = activity.scheduleEntries;
            activity.scheduleAdapter.notifyDataSetChanged();
        }
    }
}
