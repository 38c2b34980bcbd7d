/*
 * Posted to the UI thread after a battery reply arrives: it closes the progress dialog, then shows
 * the activity's success dialog.
 */
package app.device.sync;

import com.britevio.config.ui.BatterySchedulingActivity;

public class BatteryStopTask implements Runnable {
    public final BatterySchedulingActivity activity;
    public final String reply;

    public BatteryStopTask(BatterySchedulingActivity activity, String reply) {
        this.activity = activity;
        this.reply = reply;
    }

    @Override
    public void run() {
        activity.progressDialog.cancel();
        activity.showSuccessDialog();
    }
}
