/*
 * Dialog button listener that closes the dialog it is given through dismissSafely. The activity
 * passed to the constructor is not stored, and RetryParamsRunnable attaches this listener to its
 * failure message.
 */
package app.netconf.ui;

import android.view.View;

import com.britevio.netconf.ui.EditInverterParametersActivity;

import app.dialog.BaseDialog;
import app.upgrade.dialog.callback.UpgradeDialogListener;

public class DismissDialogListener implements UpgradeDialogListener {

    public DismissDialogListener(EditInverterParametersActivity activity) {
    }

    @Override
    public void onDialogButton(View v, BaseDialog dialog, boolean isVisible) {
        dialog.dismissSafely();
    }

}
