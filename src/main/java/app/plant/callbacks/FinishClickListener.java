/*
 * Dialog action that finishes the page held by the AddDeviceSuccessObserver that created it; the
 * clicked view and the dialog's result are ignored, so any button closes the page.
 */
package app.plant.callbacks;

import android.view.View;

import app.dialog2.BaseDialog;
import app.dialog2.DialogActionListener;

public class FinishClickListener implements DialogActionListener {

    public final AddDeviceSuccessObserver observer;

    public FinishClickListener(AddDeviceSuccessObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onButtonClick(View view, BaseDialog dialog, boolean result) {
        observer.activity.finish();
    }
}
