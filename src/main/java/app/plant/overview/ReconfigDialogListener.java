/*
 * Closes the self-test failure reminder dialog on either callback, attach or detach, and keeps no
 * state of its own.
 */
package app.plant.overview;

import android.view.View;

import app.dialog2.BaseDialog;
import app.ui.util.listener.ViewAttachListener;

/**
 * 自检失败提示
 */
public class ReconfigDialogListener implements ViewAttachListener {
    public ReconfigDialogListener(SelfTestObserver selfTestObserver) {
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
