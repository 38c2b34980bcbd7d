/*
 * Dialog button listener that only closes its dialog; the ATEditPowerActivity given to the
 * constructor is ignored.
 */
package netconf.ui.power;

import android.view.View;

import com.britevio.netconf.ui.at.ATEditPowerActivity;

import app.dialog.BaseDialog;
import app.upgrade.dialog.callback.UpgradeDialogListener;

public class PowerDismissCallback implements UpgradeDialogListener {
    public PowerDismissCallback(ATEditPowerActivity activity) {
    }
    @Override
    public void onDialogButton(View view, BaseDialog dialog, boolean isLeft) {
        dialog.dismissSafely();
    }
}
