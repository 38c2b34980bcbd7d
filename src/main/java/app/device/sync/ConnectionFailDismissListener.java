/*
 * Dialog listener for the battery connection-failure message: any action, confirm or not, just
 * dismisses the dialog through onDismissed and leaves activity state unchanged.
 */
package app.device.sync;

import android.view.View;

import com.britevio.config.ui.BatterySchedulingActivity;

import app.ui.dialog.BaseBottomDialog;
import app.ui.dialog.DialogActionListener;

public class ConnectionFailDismissListener implements DialogActionListener {
    public ConnectionFailDismissListener(BatterySchedulingActivity activity) {
    }

    @Override
    public void onDialogAction(View v, BaseBottomDialog dialog, boolean confirm) {
        dialog.onDismissed();
    }
}
