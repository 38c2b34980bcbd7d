/*
 * On each Boolean result it closes the loading dialog. Only when the value is true does it toast
 * the localized success string; false shows nothing here.
 */
package app.user.listeners;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;
import com.britevio.iaq.R;
import com.britevio.user.ui.AccountEditingActivity;

public class AccountEditSuccessObserver implements Observer {
    public final AccountEditingActivity activity;

    public AccountEditSuccessObserver(AccountEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        Boolean bool = (Boolean) data;
        LoadingDialog.dismissLoading();
        // A failed upload is told by its message, which follows in textData.
        if (bool) {
            this.activity.showToast(this.activity.getResources().getString(R.string.user_toast_success));
        }
    }
}
