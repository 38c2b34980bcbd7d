/*
 * Delayed retry for a parameter command on EditInverterParametersActivity. While the activity
 * still waits for a reply, it resends the same hex data and counts attempts in pendingMode. Once
 * the count reaches 3, it removes the loading dialog and shows the set-failure message.
 */
package app.netconf.ui;

import com.britevio.iaq.R;
import com.britevio.netconf.ui.EditInverterParametersActivity;

import app.dialog2.LoadingDialog;
import app.dialog.SnMessageDialog;

public class RetryParamsRunnable implements Runnable {

    public final EditInverterParametersActivity activity;
    public final String hexData;

    public RetryParamsRunnable(EditInverterParametersActivity activity, String hexData) {
        this.activity = activity;
        this.hexData = hexData;
    }

    @Override
    public void run() {
        if (activity.waitingReply) {
            // From pendingMode 0 this allows three resends (0→1, 1→2, 2→3) before the failure
            // branch. If waitingReply is false, a run does nothing.
            if (activity.pendingMode < 3) {
                activity.pendingMode++;
                activity.sendCommand(hexData);
            } else {
                LoadingDialog.dismissLoading();
                SnMessageDialog.newInstance(activity, activity.getResources().getString(R.string.netconf_set_failure), new DismissDialogListener(activity)).show();
            }
        }
    }

}
