/*
 * Dialog button callback that dismisses the dialog for either button. It does not use isOk, the
 * view, or the observer given to the constructor.
 */
package app.user.listeners;

import android.view.View;

import app.dialog.BaseDialog;
import app.upgrade.dialog.callback.UpgradeDialogListener;

public class DeleteAccountFocusListener implements UpgradeDialogListener {

    public DeleteAccountFocusListener(DeleteAccountConfirmObserver deleteAccountConfirmObserver) {
    }

    @Override
    public void onDialogButton(View view, BaseDialog baseDialog, boolean isOk) {
        baseDialog.dismissSafely();
    }
}
