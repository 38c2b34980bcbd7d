/*
 * detachView closes the dialog and starts a fresh read: it sets readMode, zeroes connectRetries
 * and calls checkWifiAndConnect with the activity's command. attachView only closes the dialog.
 */
package netconf.ui.ap;

import android.view.View;

import com.britevio.netconf.ui.ap.APEditPWRActivity;

import app.dialog2.BaseDialog;
import app.ui.util.listener.ViewAttachListener;

public class ApRetrieveListener implements ViewAttachListener
{
    public final APEditPWRActivity activity;

    public ApRetrieveListener(APEditPWRActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void detachView(View v, BaseDialog dialog) {
        dialog.dismissSafely();
        // With readMode set, ApSocketTask skips its success and set-failure dialogs.
        activity.readMode = true;
        activity.connectRetries = 0;
        activity.checkWifiAndConnect(activity.command);
    }
    @Override
    public void attachView(View v, BaseDialog dialog) {
        dialog.dismissSafely();
    }
}
