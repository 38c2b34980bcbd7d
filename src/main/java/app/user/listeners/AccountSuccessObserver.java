/*
 * Refreshes the account screen's user info every time the observed Boolean fires. True and false
 * both trigger the refresh, because the value is not tested.
 */
package app.user.listeners;

import androidx.lifecycle.Observer;

import com.britevio.user.ui.AccountActivity;

public class AccountSuccessObserver implements Observer {
    public final AccountActivity activity;

    @Override
    public void onChanged(Object data) {
        Boolean bool = (Boolean) data;
        this.activity.updateUserInfo();
    }

    public AccountSuccessObserver(AccountActivity activity) {
        this.activity = activity;
    }
}
