/*
 * One callback carrying the pressed view, its BaseDialog and a boolean flag.
 */
package app.upgrade.dialog.callback;

import android.view.View;

import app.dialog.BaseDialog;

public interface UpgradeDialogListener {
    void onDialogButton(View view, BaseDialog dialog, boolean isOk);
}
