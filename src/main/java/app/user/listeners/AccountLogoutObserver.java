/*
 * Ends the session whatever the emitted value. It closes the loading dialog, finishes the main
 * screen through its static instance, routes to "/user/LoginActivity" and finishes this account
 * screen.
 */
package app.user.listeners;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.britevio.home.ui.MainActivity;
import com.britevio.user.ui.AccountActivity;

public class AccountLogoutObserver implements Observer {
    public final AccountActivity activity;

    public AccountLogoutObserver(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        Boolean bool = (Boolean) data;
        LoadingDialog.dismissLoading();
        // Requires MainActivity.instance to be set; if it is null, this call throws before
        // navigation happens.
        MainActivity.instance.finish();
        ARouter.getInstance().build("/user/LoginActivity").navigation();
        this.activity.finish();
    }
}
