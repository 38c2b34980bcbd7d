/*
 * Posted to the UI thread after a schedule reply arrives: it closes the progress dialog and then
 * shows the activity's success dialog.
 */
package app.device.sync;

import com.britevio.config.ui.ScheduleActivity;

public class ScheduleStopTask implements Runnable {
    public final ScheduleActivity activity;
    public final String reply;

    public ScheduleStopTask(ScheduleActivity activity, String reply) {
        this.activity = activity;
        this.reply = reply;
    }

    @Override
    public void run() {
        activity.progressDialog.cancel();
        activity.showSuccessDialog();
    }
}
