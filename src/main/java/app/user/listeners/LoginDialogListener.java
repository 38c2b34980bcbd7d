/*
 * Handles the buttons of the login-error dialog. Both buttons dismiss it and clear the password
 * field; only the confirm button then opens ResetPasswordActivity from the owner's login screen.
 */
package app.user.listeners;

import android.content.Intent;
import android.view.View;

import app.dialog2.BaseDialog;
import app.dialog2.DialogActionListener;
import com.britevio.user.ui.ResetPasswordActivity;

public class LoginDialogListener implements DialogActionListener {
    public final LoginErrorObserver owner;

    public LoginDialogListener(LoginErrorObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClick(View view, BaseDialog baseDialog, boolean isOk) {

        baseDialog.dismissSafely();
        // The field is cleared before the branch, so choosing retry also starts with an empty
        // password.
        this.owner.activity.binding.editPassword.setText("");

        if (isOk) {
            this.owner.activity.startActivity(new Intent(this.owner.activity, ResetPasswordActivity.class));
        }
    }
}
