/*
 * Shows each String from the observed LiveData as a success-style toast on the login screen it
 * holds.
 */
package app.user.listeners;

import androidx.lifecycle.Observer;

import com.britevio.user.ui.LoginActivity;

public class LoginMessageObserver implements Observer {
    public final LoginActivity activity;

    public LoginMessageObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        String string = (String) data;
        this.activity.showSuccessToast(string);
    }
}
