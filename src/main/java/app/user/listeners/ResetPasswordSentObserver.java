/*
 * Closes the loading dialog on each Boolean result. On true it shows a one-button success dialog
 * with the email-sent text and an OK label, and its listener finishes the screen when confirmed.
 */
package app.user.listeners;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;
import app.dialog2.SucceedDialog;
import com.britevio.iaq.R;
import com.britevio.user.ui.ResetPasswordActivity;

public class ResetPasswordSentObserver implements Observer {
    public final ResetPasswordActivity activity;

    public ResetPasswordSentObserver(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        Boolean bool = (Boolean) data;
        LoadingDialog.dismissLoading();
        // On false the screen stays open and no dialog is shown.
        if (bool.booleanValue()) {
            SucceedDialog.getInstance(this.activity, this.activity.getResources().getString(R.string.user_sent_email), this.activity.getResources().getString(R.string.user_ok), new ResetPasswordDialogListener(this)).show();
        }
    }
}
