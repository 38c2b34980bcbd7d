package app.ui.util.listener;

import android.view.View;

import app.dialog2.BaseDialog;

/**
 * attachView is the cancel (or single) button, detachView the ok button.
 */
public interface ViewAttachListener {
    void attachView(View view, BaseDialog dialog);

    void detachView(View view, BaseDialog dialog);
}
