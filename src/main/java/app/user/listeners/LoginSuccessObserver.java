/*
 * On a login result it closes the loading dialog. Only when the result is true does it store or
 * clear the remembered credentials, according to the remember checkbox, then route to "/home/main"
 * and finish the login screen.
 */
package app.user.listeners;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;
import app.prefs.user.SessionManager;
import app.prefs.user.model.UserPreferences;
import app.store.device.DeviceSession;
import app.view.ViewHelper;
import com.alibaba.android.arouter.launcher.ARouter;
import com.britevio.user.ui.LoginActivity;

public class LoginSuccessObserver implements Observer {
    public final LoginActivity activity;

    public LoginSuccessObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        Boolean bool = (Boolean) data;
        LoadingDialog.dismissLoading();
        if (bool.booleanValue()) {
            // If the box is checked, it saves the trimmed email and password under "loginEmail"
            // and "loginPassword". If unchecked, it removes both keys in one apply, so an earlier
            // remembered login does not carry over.
            if (this.activity.binding.rememberCheckBox.isChecked()) {
                UserPreferences userPrefs = SessionManager.getInstance().getUserPrefs();
                // getUserPrefs returns the same UserPreferences each time, so both puts go through
                // one shared editor, each applied separately.
                userPrefs.editor.putString("loginEmail", ViewHelper.getTrimmedText(this.activity.binding.editAccountName)).apply();
                UserPreferences userPrefs2 = SessionManager.getInstance().getUserPrefs();
                userPrefs2.editor.putString("loginPassword", ViewHelper.getTrimmedText(this.activity.binding.editPassword)).apply();
            } else {
                SessionManager.getInstance().getUserPrefs().editor.remove("loginEmail").remove("loginPassword").apply();
            }

            // The route carries DeviceSession.session as its options. Finishing the login screen
            // afterwards removes it from the back stack.
            ARouter.getInstance().build("/home/main").withOptionsCompat(DeviceSession.session).navigation();
            this.activity.finish();
        }
    }
}
