/*
 * Closes the connection-failure dialog that AdjustTimeRetryTask shows; either button only
 * dismisses it, and the constructor does not keep the activity it receives.
 */
package app.device.sync;

import android.view.View;

import app.ui.dialog.BaseBottomDialog;
import app.ui.dialog.DialogActionListener;

import com.britevio.config.ui.AdjustTimeActivity;

public class AdjustTimeFailDialogListener implements DialogActionListener {
    public AdjustTimeFailDialogListener(AdjustTimeActivity adjustTimeActivity) {
    }

    @Override
    public void onDialogAction(View view, BaseBottomDialog baseBottomDialog, boolean isOk) {
        baseBottomDialog.onDismissed();
    }
}
