/*
 * Opens the system Wi-Fi settings screen through the host's activity.
 */
package app.ui.dialog;

import android.content.Intent;
import android.view.View;

import app.device.sync.WifiListAdapter;

/**
 * Sends the user to Android Wi-Fi settings from the dialog footer link.
 */
public class WifiSettingsClickListener implements View.OnClickListener {

    public final WifiHost host;

    public WifiSettingsClickListener(BottomWifiDialog bottomWifiDialog, WifiHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        WifiListAdapter adapter = (WifiListAdapter) host;
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        // Request code 1 is what the activity's onActivityResult receives when the user comes
        // back; the host must be a WifiListAdapter or the cast above throws.
        adapter.activity.startActivityForResult(intent, 1);
    }
}
