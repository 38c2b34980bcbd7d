/*
 * Dialog button listener that closes the dialog whichever button is pressed; the ATEditPWRActivity
 * argument is not kept.
 */
package netconf.ui.power;

import android.view.View;

import com.britevio.netconf.ui.at.ATEditPWRActivity;

import app.dialog.BaseDialog;
import app.upgrade.dialog.callback.UpgradeDialogListener;

public class PwrDismissCallback implements UpgradeDialogListener {
    public PwrDismissCallback(ATEditPWRActivity activity) {
    }

    @Override
    public void onDialogButton(View view, BaseDialog dialog, boolean isLeft) {
        dialog.dismissSafely();
    }
}
