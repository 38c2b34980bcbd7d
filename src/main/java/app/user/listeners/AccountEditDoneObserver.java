/*
 * Hides the shared loading dialog whenever the observed Boolean arrives, whatever its value. The
 * activity passed to the constructor is not kept.
 */
package app.user.listeners;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;
import com.britevio.user.ui.AccountEditingActivity;

public class AccountEditDoneObserver implements Observer {

    public AccountEditDoneObserver(AccountEditingActivity activity) {
    }

    @Override
    public void onChanged(Object data) {
        Boolean bool = (Boolean) data;
        LoadingDialog.dismissLoading();
    }
}
