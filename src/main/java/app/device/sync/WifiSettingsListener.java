/*
 * Dialog listener on the set-time screen that can send the user to the system Wi-Fi settings, with
 * the outcome returning to AdjustTimeActivity's onActivityResult.
 */
package app.device.sync;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.ui.dialog.BaseBottomDialog;
import app.ui.dialog.DialogActionListener;

import com.britevio.config.ui.AdjustTimeActivity;

public class WifiSettingsListener implements DialogActionListener {
    /**
     * The activity that starts the settings screen and so receives its result.
     */
    public final AdjustTimeActivity activity;

    public WifiSettingsListener(AdjustTimeActivity adjustTimeActivity) {
        this.activity = adjustTimeActivity;
    }

    @Override
    public void onDialogAction(View view, BaseBottomDialog baseBottomDialog, boolean isOk) {
        // Dismiss first. Wi-Fi settings open only when isOk is true, with request code 7 for the
        // result.
        baseBottomDialog.onDismissed();
        if (isOk) {
            this.activity.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 7);
        }
    }
}
