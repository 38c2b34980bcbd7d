/*
 * detachView starts a power read on ATEditPowerActivity. It closes the dialog, sets isReadMode and
 * shows a loading dialog with the retrieve message. It then stores a read frame from
 * buildFrame(true, 0) in currentCommand and passes it to presenter.start2 for ip on port 8900.
 * attachView only closes the dialog.
 */
package netconf.ui.power;

import android.view.View;

import com.britevio.iaq.R;
import com.britevio.netconf.ui.at.ATEditPowerActivity;

import app.dialog2.BaseDialog;
import app.dialog2.LoadingDialog;
import app.ui.util.listener.ViewAttachListener;

public class PowerRetrieveListener implements ViewAttachListener {
    public final ATEditPowerActivity activity;

    public PowerRetrieveListener(ATEditPowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void detachView(View v, BaseDialog dialog) {
        dialog.dismissSafely();
        activity.isReadMode = true;
        LoadingDialog.getInstanceWithMessage(activity,
                activity.getResources().getString(R.string.netconf_retrieve)).show();
        activity.currentCommand = activity.commandBuilder.buildFrame(true, 0);
        activity.presenter.start2(activity.currentCommand, activity.ip, 8900, true);
    }

    @Override
    public void attachView(View v, BaseDialog dialog) {
        dialog.dismissSafely();
    }
}
