/*
 * Closes the dialog on either button. The left button also opens the system Wi-Fi settings screen
 * through startActivityForResult with request code 6, so the activity's result callback receives
 * code 6 when the user comes back.
 */
package netconf.ui.ap;

import android.content.Intent;
import android.view.View;

import com.britevio.netconf.ui.ap.APEditPWRActivity;

import app.dialog.BaseDialog;
import app.upgrade.dialog.callback.UpgradeDialogListener;

public final class WifiSettingsCallback implements UpgradeDialogListener {
    public final APEditPWRActivity activity;

    public WifiSettingsCallback(APEditPWRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogButton(View view, BaseDialog dialog, boolean isLeft) {
        APEditPWRActivity target = activity;

        dialog.dismissSafely();
        if (isLeft) {
            Intent intent = new Intent("android.settings.WIFI_SETTINGS");
            target.startActivityForResult(intent, 6);
        }
    }
}
