/*
 * Shows each String emitted by the observed LiveData as a success-style toast on the
 * reset-password screen it holds.
 */
package app.user.listeners;

import androidx.lifecycle.Observer;

import com.britevio.user.ui.ResetPasswordActivity;

public class ResetPasswordToastObserver implements Observer {
    public final ResetPasswordActivity activity;

    public ResetPasswordToastObserver(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        String string = (String) data;
        this.activity.showSuccessToast(string);
    }
}
