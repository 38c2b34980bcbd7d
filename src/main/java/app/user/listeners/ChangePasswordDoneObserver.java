/*
 * Closes the loading dialog on each Boolean result. It finishes the change-password screen only
 * when the value is true, and leaves the screen open on false.
 */
package app.user.listeners;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;
import com.britevio.user.ui.ChangePasswordActivity;

public class ChangePasswordDoneObserver implements Observer {
    public final ChangePasswordActivity activity;

    public ChangePasswordDoneObserver(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        Boolean bool = (Boolean) data;
        LoadingDialog.dismissLoading();
        if (bool.booleanValue()) {
            this.activity.finish();
        }
    }
}
