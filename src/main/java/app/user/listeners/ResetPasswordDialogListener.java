/*
 * Button callback for the reset-email dialog. Any button dismisses it; only the confirm button
 * also finishes the reset-password screen, reached through the owning observer.
 */
package app.user.listeners;

import android.view.View;

import app.dialog2.BaseDialog;
import app.dialog2.DialogActionListener;

public class ResetPasswordDialogListener implements DialogActionListener {
    public final ResetPasswordSentObserver owner;

    public ResetPasswordDialogListener(ResetPasswordSentObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClick(View view, BaseDialog baseDialog, boolean isOk) {
        baseDialog.dismissSafely();
        if (isOk) {
            this.owner.activity.finish();
        }
    }
}
