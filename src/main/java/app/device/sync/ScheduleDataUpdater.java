package app.device.sync;

import com.britevio.config.ui.ScheduleActivity;

import app.model.ValueRange;
import app.protocol.DefaultPayload;

import java.util.ArrayList;
import java.util.Objects;

/**
 * For a reply whose byte 4 is -124, copies 24 max/min pairs into the payload and the schedule
 * list, scaled by 10.
 */
public class ScheduleDataUpdater implements Runnable {
    public final ScheduleActivity activity;
    public final byte[] data;

    public ScheduleDataUpdater(ScheduleActivity activity, byte[] data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        if (this.data[4] == -124) {
            DefaultPayload payload = activity.payload;
            ArrayList<ValueRange> entries = activity.scheduleEntries;
            Objects.requireNonNull(payload);
            // Even offsets from byte 13 hold the max values, odd ones from byte 14 the min values
            int entry = 0;
            // Needs at least 24 schedule entries and a payload array of at least 61 bytes. Bytes
            // are read unsigned, as ScheduleActivity writes them: 12 gives 120, and 0x96 gives 1500.
            for (int offset = 0; offset < 48; offset += 2) {
                int index = offset + 13;
                payload.data[index] = data[index];
                entries.get(entry).max = (data[index] & 0xFF) * 10;
                entry++;
            }
            entry = 0;
            for (int offset = 0; offset < 48; offset += 2) {
                int index = offset + 14;
                payload.data[index] = data[index];
                entries.get(entry).min = (data[index] & 0xFF) * 10;
                entry++;
            }
            activity.scheduleEntries = entries;
            activity.scheduleAdapter.scheduleRanges = activity.scheduleEntries;
            activity.scheduleAdapter.notifyDataSetChanged();
        }
    }
}
