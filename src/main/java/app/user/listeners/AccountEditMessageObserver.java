/*
 * Shows each String emitted by the observed LiveData as a toast on the account-editing screen it
 * holds. The value is cast, so the source must emit Strings.
 */
package app.user.listeners;

import androidx.lifecycle.Observer;

import com.britevio.user.ui.AccountEditingActivity;

public class AccountEditMessageObserver implements Observer {
    public final AccountEditingActivity activity;

    public AccountEditMessageObserver(AccountEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        String string = (String) data;
        this.activity.showToast(string);
    }
}
