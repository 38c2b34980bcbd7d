/*
 * Closes the connection-failure dialog shown by StepCheckRetryTask. Both choices only dismiss it,
 * and the constructor keeps no reference to the activity.
 */
package app.device.sync;

import android.view.View;

import app.ui.dialog.BaseBottomDialog;
import app.ui.dialog.DialogActionListener;

import com.britevio.config.ui.StepCheckActivity;

public class StepCheckFailDialogListener implements DialogActionListener {
    public StepCheckFailDialogListener(StepCheckActivity stepCheckActivity) {
    }

    @Override
    public void onDialogAction(View view, BaseBottomDialog baseBottomDialog, boolean isOk) {
        baseBottomDialog.onDismissed();
    }
}
