/*
 * On each Boolean registration result it closes the loading dialog. On true it shows a two-button
 * dialog with the add-settings message and skip and next labels, and RegisterDialogListener
 * decides where to go.
 */
package app.user.listeners;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;
import app.dialog2.MessageDialog;
import com.britevio.iaq.R;
import com.britevio.user.ui.RegisterActivity;

public class RegisterSuccessObserver implements Observer {
    public final RegisterActivity activity;

    public RegisterSuccessObserver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        Boolean bool = (Boolean) data;
        LoadingDialog.dismissLoading();
        // On false the register screen stays as it is and no dialog is shown.
        if (bool.booleanValue()) {

            MessageDialog.getInstance(this.activity, this.activity.getResources().getString(R.string.user_add_settings), this.activity.getResources().getString(R.string.user_skip), this.activity.getResources().getString(R.string.user_next), new RegisterDialogListener(this)).show();
        }
    }
}
