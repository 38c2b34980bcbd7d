/*
 * Shows each String message from the observed LiveData as a toast on the change-password screen
 * held in activity. The source must emit Strings.
 */
package app.user.listeners;

import androidx.lifecycle.Observer;

import com.britevio.user.ui.ChangePasswordActivity;

public class ChangePasswordMessageObserver implements Observer {
    public final ChangePasswordActivity activity;

    public ChangePasswordMessageObserver(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        String string = (String) data;
        this.activity.showToast(string);
    }
}
