/*
 * detachView starts a power read on ATEditPWRActivity. It closes the dialog, sets awaitingFirst,
 * running and isReadMode, shows the retrieve loading dialog, then builds a read frame, stores it
 * in builtCommand and sends it. attachView only closes the dialog.
 */
package netconf.ui.power;

import android.view.View;

import com.britevio.iaq.R;
import com.britevio.netconf.ui.at.ATEditPWRActivity;

import app.dialog2.BaseDialog;
import app.dialog2.LoadingDialog;
import app.ui.util.listener.ViewAttachListener;

public class PwrRetrieveListener implements ViewAttachListener {
    public final ATEditPWRActivity activity;

    public PwrRetrieveListener(ATEditPWRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void detachView(View inflate, BaseDialog dialog) {
        dialog.dismissSafely();
        activity.awaitingFirst = true;
        activity.running = true;
        activity.isReadMode = true;
        // Starting at 1 counts this send, so RetryPowerQuery permits two resends (counts 2 and 3)
        // before showing the failure dialog.
        activity.retryCount = 1;
        LoadingDialog.getInstanceWithMessage(activity,
                activity.getResources().getString(R.string.netconf_retrieve)).show();
        activity.builtCommand = activity.commandBuilder.buildFrame(true, 0);
        activity.sendCommand(activity.builtCommand);
    }

    @Override
    public void attachView(View inflate, BaseDialog dialog) {
        dialog.dismissSafely();
    }
}
