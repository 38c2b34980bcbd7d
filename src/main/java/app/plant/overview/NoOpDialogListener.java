/*
 * Dialog listener whose two callbacks both only dismiss the dialog; the SnListObserver passed to
 * the constructor is not kept.
 */
package app.plant.overview;

import android.view.View;

import app.dialog2.BaseDialog;
import app.ui.util.listener.ViewAttachListener;

public class NoOpDialogListener implements ViewAttachListener {
    public NoOpDialogListener(SnListObserver snListObserver) {
    }


    @Override
    public void attachView(View v, BaseDialog dialog) {
        dialog.dismissSafely();
    }

    @Override
    public void detachView(View v, BaseDialog dialog) {
        dialog.dismissSafely();
    }
}
