/*
 * Listener for the dialog that ConnectionSuccessTask opens after a module check succeeds.
 */
package app.device.sync;

import android.content.Intent;
import android.view.View;

import app.ui.dialog.BaseBottomDialog;
import app.ui.dialog.DialogActionListener;

import com.britevio.config.ui.AddedSuccessfullyActivity;
import com.britevio.config.ui.StepCheckActivity;

/**
 * Dismisses the dialog; confirming it goes on to AddedSuccessfullyActivity, the end of the Wi-Fi
 * hand-over.
 */
public class StepCheckSuccessDialogListener implements DialogActionListener {
    public final StepCheckActivity activity;

    public StepCheckSuccessDialogListener(StepCheckActivity stepCheckActivity) {
        this.activity = stepCheckActivity;
    }

    @Override
    public void onDialogAction(View view, BaseBottomDialog baseBottomDialog, boolean isOk) {
        baseBottomDialog.onDismissed();
        if (isOk) {
            this.activity.startActivity(new Intent(this.activity, AddedSuccessfullyActivity.class));
            // Finishing right after the start removes the check screen, so back does not return to
            // it. A negative choice leaves that screen open.
            this.activity.finish();
        }
    }
}
