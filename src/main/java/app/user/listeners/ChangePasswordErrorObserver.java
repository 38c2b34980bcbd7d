/*
 * Turns an Integer error code into a toast. Only code 207 shows the localized current-password
 * error string; every other code is ignored here.
 */
package app.user.listeners;

import androidx.lifecycle.Observer;

import com.britevio.iaq.R;
import com.britevio.user.ui.ChangePasswordActivity;

public class ChangePasswordErrorObserver implements Observer {
    public final ChangePasswordActivity activity;

    public ChangePasswordErrorObserver(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        // The Integer is unboxed, so the comparison is by value: an emitted 207 matches whether or
        // not it is a cached Integer instance.
        if ((Integer) data == 207) {
            this.activity.showToast(this.activity.getResources().getString(R.string.setting_current_iput_password_err));
        }
    }
}
