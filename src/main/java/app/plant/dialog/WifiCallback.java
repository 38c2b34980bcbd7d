/*
 * Passes the menu's callbacks back to a SelectWifiDialog, filling its fields or opening the Wi-Fi
 * settings.
 */
package app.plant.dialog;

import android.content.Intent;
import android.provider.Settings;

import app.upgrade.dialog.callback.UpgradeActionListener;

public class WifiCallback implements UpgradeActionListener {
    public final SelectWifiDialog dialog;

    public WifiCallback(SelectWifiDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(String errorMsg, int resKey) {
        // The given string becomes the Wi-Fi name, and the password is cleared.
        dialog.wifiNameEditText.setText(errorMsg);
        dialog.passwordEditText.setText("");
    }

    @Override
    public void onCancel() {
        Intent wifiSettingIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        dialog.startActivityForResult(wifiSettingIntent,1002);
    }
}
