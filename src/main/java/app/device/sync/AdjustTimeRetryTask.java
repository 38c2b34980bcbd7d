/*
 * Retry step for the set-time command. While the activity still awaits a reply, it resends
 * commandHex and counts the attempt in mode. Once the count reaches 3, it replaces the progress
 * dialog with a connection-failure dialog.
 */
package app.device.sync;

import app.ui.dialog.SnMessageDialog;

import com.britevio.config.ui.AdjustTimeActivity;
import com.britevio.iaq.R;

public class AdjustTimeRetryTask implements Runnable {
    public final AdjustTimeActivity activity;

    public AdjustTimeRetryTask(AdjustTimeActivity adjustTimeActivity) {
        this.activity = adjustTimeActivity;
    }

    @Override
    public void run() {
        if (this.activity.isWaitingResponse) {
            // Resend the command until three retries have been used
            if (this.activity.mode < 3) {
                AdjustTimeActivity adjustTimeActivity = this.activity;
                // If mode starts at 0, runs that find the flag still set resend at counts 1, 2 and
                // 3, and the next such run shows the failure dialog.
                int i = adjustTimeActivity.mode + 1;
                adjustTimeActivity.mode = i;
                adjustTimeActivity.sendCommand(this.activity.commandHex);
                return;
            }
            this.activity.progressDialog.cancel();
            SnMessageDialog.show(this.activity, this.activity.getResources().getString(R.string.dialog_connection_fail), new AdjustTimeFailDialogListener(this.activity)).show();
        }
    }
}
