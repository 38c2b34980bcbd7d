/*
 * Ends a set-time exchange on success by closing the activity's progress dialog before showing its
 * success dialog.
 */
package app.device.sync;

import com.britevio.config.ui.AdjustTimeActivity;

public class AdjustTimeVerifyTask implements Runnable {
    public final AdjustTimeActivity activity;
    public final String response;

    public AdjustTimeVerifyTask(AdjustTimeActivity adjustTimeActivity, String response) {
        this.activity = adjustTimeActivity;
        this.response = response;
    }

    @Override
    public void run() {
        this.activity.progressDialog.cancel();
        this.activity.showSuccessDialog();
    }
}
