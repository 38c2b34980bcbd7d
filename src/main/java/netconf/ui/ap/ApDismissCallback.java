/*
 * Dialog button listener that closes the dialog on either button; the APEditPWRActivity passed to
 * the constructor is not stored.
 */
package netconf.ui.ap;

import android.view.View;

import com.britevio.netconf.ui.ap.APEditPWRActivity;

import app.dialog.BaseDialog;
import app.upgrade.dialog.callback.UpgradeDialogListener;

public class ApDismissCallback implements UpgradeDialogListener {
    public ApDismissCallback(APEditPWRActivity activity)
    {
    }

    @Override
    public void onDialogButton(View view, BaseDialog dialog, boolean isLeft) {
        dialog.dismissSafely();
    }
}
