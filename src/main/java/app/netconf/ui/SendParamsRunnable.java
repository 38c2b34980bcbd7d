/*
 * Handles a parameter reply on EditInverterParametersActivity. The hex string becomes bytes
 * through the activity's hexToBytes, UpdateParamsUiRunnable is queued on the UI thread to fill the
 * form from those bytes, and a set-success dialog is shown whose button only closes it.
 */
package app.netconf.ui;

import android.view.View;

import com.britevio.iaq.R;
import com.britevio.netconf.ui.EditInverterParametersActivity;

import app.dialog.BaseDialog;
import app.dialog.SnMessageDialog;
import app.upgrade.dialog.callback.UpgradeDialogListener;

public class SendParamsRunnable implements Runnable {
    public final EditInverterParametersActivity activity;
    public final String hexData;

    public SendParamsRunnable(EditInverterParametersActivity activity, String hexData) {
        this.activity = activity;
        this.hexData = hexData;
    }

    @Override
    public void run() {
        byte[] response = activity.hexToBytes(hexData);
        // UpdateParamsUiRunnable reads fixed offsets up to index 40, so the reply must be at least
        // 41 bytes long.
        activity.runOnUiThread(new UpdateParamsUiRunnable(activity, response));
        SnMessageDialog.newInstance(activity, activity.getResources().getString(R.string.netconf_set_success), new UpgradeDialogListener() {
            @Override
            public void onDialogButton(View v, BaseDialog dialog, boolean isVisible) {
                dialog.dismissSafely();
            }
        }).show();
    }
}
