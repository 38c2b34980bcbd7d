/*
 * Closes the plant-abnormal reminder dialog from either callback, attach or detach. It keeps no
 * state of its own.
 */
package app.plant.overview;

import android.view.View;

import app.dialog2.BaseDialog;
import app.ui.util.listener.ViewAttachListener;

/**
 * 电站异常
 */
public class BlackMsgDialogListener implements ViewAttachListener {
    public BlackMsgDialogListener(DevicePowerObserver devicePowerObserver) {
    }

    @Override
    public void attachView(View view, BaseDialog baseDialog) {
        baseDialog.dismissSafely();
    }

    @Override
    public void detachView(View view, BaseDialog baseDialog) {
        baseDialog.dismissSafely();
    }
}
