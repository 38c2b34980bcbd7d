/*
 * Handles the post-registration dialog. Confirm dismisses it and routes to
 * "/plant/AddPlantOneActivity" with DeviceSession.session, leaving the current screens open.
 * Cancel dismisses it, finishes the login screen through its static instance, routes to
 * "/home/main" and finishes the register screen.
 */
package app.user.listeners;

import android.view.View;

import app.dialog2.BaseDialog;
import app.dialog2.DialogActionListener;
import app.store.device.DeviceSession;
import com.alibaba.android.arouter.launcher.ARouter;
import com.britevio.user.ui.LoginActivity;

public class RegisterDialogListener implements DialogActionListener {

    public final RegisterSuccessObserver owner;

    public RegisterDialogListener(RegisterSuccessObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClick(View view, BaseDialog baseDialog, boolean isOk) {
        if (isOk) {
            baseDialog.dismissSafely();
            ARouter.getInstance().build("/plant/AddPlantOneActivity").withOptionsCompat(DeviceSession.session).navigation();
            // This return stops the confirm path from also running the cancel steps below.
            return;
        }

        baseDialog.dismissSafely();
        LoginActivity.instance.finish();
        ARouter.getInstance().build("/home/main").navigation();
        this.owner.activity.finish();
    }
}
