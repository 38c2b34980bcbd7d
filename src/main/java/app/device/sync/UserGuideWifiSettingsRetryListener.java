/*
 * Retry form of the user guide Wi-Fi prompt. It dismisses the dialog and, on a positive choice,
 * opens the system Wi-Fi settings.
 */
package app.device.sync;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.ui.dialog.BaseBottomDialog;
import app.ui.dialog.DialogActionListener;

import com.britevio.config.ui.UserGuideActivity;

public class UserGuideWifiSettingsRetryListener implements DialogActionListener {
    public final UserGuideActivity activity;

    public UserGuideWifiSettingsRetryListener(UserGuideActivity userGuideActivity) {
        this.activity = userGuideActivity;
    }

    @Override
    public void onDialogAction(View view, BaseBottomDialog baseBottomDialog, boolean isOk) {
        baseBottomDialog.onDismissed();
        if (isOk) {
            // This uses the same wifiSettingsRequestCode as UserGuideWifiSettingsListener, so the
            // request code alone does not tell the two launches apart.
            this.activity.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), this.activity.wifiSettingsRequestCode);
        }
    }
}
