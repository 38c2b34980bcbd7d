/*
 * Callbacks from the import dialogs: confirm with the entered text, or cancel.
 */
package app.plant.dialog;

import android.view.View;

import app.dialog2.BaseDialog;

public interface ImportListener {
    void onConfirm(View v, String msg, BaseDialog dialog);
    void onCancel(View v, BaseDialog dialog);
}
