/*
 * Receives a string resource id and resolves it to text. It shows that text in a two-button dialog
 * labelled with the retry and reset-password strings, handled by a LoginDialogListener.
 */
package app.user.listeners;

import androidx.lifecycle.Observer;

import app.dialog2.MessageDialog;
import com.britevio.iaq.R;
import com.britevio.user.ui.LoginActivity;

public class LoginErrorObserver implements Observer {
    public final LoginActivity activity;

    public LoginErrorObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        // The Integer must be a valid string resource id, or getString throws
        // Resources.NotFoundException.
        Integer integer = (Integer) data;
        MessageDialog.getInstance(this.activity, this.activity.getResources().getString(integer), this.activity.getResources().getString(R.string.user_retry), this.activity.getResources().getString(R.string.user_reset_password), new LoginDialogListener(this)).show();
    }
}
