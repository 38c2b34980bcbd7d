/*
 * Toasts each String from the observed LiveData on the account screen it was built with. The value
 * is cast, so the source must emit Strings.
 */
package app.user.listeners;

import androidx.lifecycle.Observer;

import com.britevio.user.ui.AccountActivity;

public class AccountMessageObserver implements Observer {
    public final AccountActivity activity;

    public AccountMessageObserver(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        String string = (String) data;
        this.activity.showToast(string);
    }
}
