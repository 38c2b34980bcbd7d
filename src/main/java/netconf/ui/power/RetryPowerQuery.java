/*
 * Resends a power command for ATEditPWRActivity while awaitingFirst is set. Once retryCount
 * reaches 3 it closes the loading dialog and shows the failure dialog instead; while awaitingFirst
 * is false it does nothing.
 */
package netconf.ui.power;

import com.britevio.netconf.ui.at.ATEditPWRActivity;

import app.dialog2.LoadingDialog;

public class RetryPowerQuery implements Runnable {
    public final ATEditPWRActivity activity;
    public final String command;

    public RetryPowerQuery(ATEditPWRActivity activity, String command) {
        this.activity = activity;
        this.command = command;
    }

    @Override
    public void run() {
        // Resend the command until the retry limit is reached
        if (activity.awaitingFirst) {
            // Example: at retryCount 2 the count becomes 3 and the command goes out; the next run
            // sees 3 and fails.
            if (activity.retryCount < 3) {
                activity.retryCount++;
                activity.sendCommand(command);
            } else {
                LoadingDialog.dismissLoading();
                ATEditPWRActivity.showFailureDialog(activity);
            }
        }
    }
}
