/*
 * Passes each observed change to the registration screen, showing it as a success toast.
 */
package app.user.listeners;

import androidx.lifecycle.Observer;

import com.britevio.user.ui.RegisterActivity;

public class RegisterMessageObserver implements Observer {
    public final RegisterActivity activity;

    public RegisterMessageObserver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        // A non-String value throws ClassCastException here; null passes the cast unchanged.
        String string = (String) data;
        this.activity.showSuccessToast(string);
    }
}
