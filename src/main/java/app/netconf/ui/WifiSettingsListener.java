/*
 * Action listener for SelectWifiActivity. An error puts the given message into the Wi-Fi name
 * field and clears the password, while a cancel opens the system Wi-Fi settings screen.
 */
package app.netconf.ui;

import android.content.Intent;
import android.provider.Settings;

import com.britevio.netconf.ui.SelectWifiActivity;

import app.upgrade.dialog.callback.UpgradeActionListener;

public class WifiSettingsListener implements UpgradeActionListener {
    public final SelectWifiActivity activity;

    public WifiSettingsListener(SelectWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        activity.binding.wifiNameInput.setText(errorMessage);
        activity.binding.passwordInput.setText("");
    }

    @Override
    public void onCancel() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // Request code 1002 identifies this launch when the result comes back to the activity.
        activity.startActivityForResult(intent, 1002);
    }
}
