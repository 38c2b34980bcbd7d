/*
 * Closes the loading dialog on each Boolean result. On true it finishes the main screen through
 * its static instance, routes to "/user/LoginActivity" and finishes the delete-account screen.
 */
package app.user.listeners;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.britevio.home.ui.MainActivity;
import com.britevio.user.ui.DeleteAccountActivity;

public class DeleteAccountDoneObserver implements Observer {
    public final DeleteAccountActivity activity;

    public DeleteAccountDoneObserver(DeleteAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        Boolean bool = (Boolean) data;
        LoadingDialog.dismissLoading();
        // On false nothing else happens, so the user stays on this screen.
        if (bool.booleanValue()) {
            MainActivity.instance.finish();
            ARouter.getInstance().build("/user/LoginActivity").navigation();
            this.activity.finish();
        }
    }
}
