/*
 * Decides on the UI thread, after each schedule send attempt, whether to send again. A cleared
 * refreshPending means a reply arrived, and then nothing happens. Otherwise a new ScheduleSendTask
 * thread resends the activity's current command while sendCount is below 3.
 */
package app.device.sync;

import com.britevio.config.ui.ScheduleActivity;
import com.britevio.iaq.R;

import app.ui.dialog.DialogActionListener;
import app.ui.dialog.SnMessageDialog;

public class ScheduleRetryTask implements Runnable {
    public final ScheduleActivity activity;

    public ScheduleRetryTask(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.refreshPending) {
            // Each retry raises sendCount by one. Once it reaches 3, the task shows the
            // connection-failure dialog instead of sending again.
            if (activity.sendCount < 3) {
                activity.sendCount += 1;
                new Thread(new ScheduleSendTask(activity, activity.currentCommand)).start();
            } else {
                activity.progressDialog.cancel();
                String msg = activity.getResources().getString(R.string.dialog_connection_fail);
                // After the failure dialog no further send is started, and ScheduleDismissListener
                // handles the dialog's buttons.
                DialogActionListener listener = new ScheduleDismissListener(activity);
                SnMessageDialog.show(activity, msg, listener).show();
            }
        }
    }
}
