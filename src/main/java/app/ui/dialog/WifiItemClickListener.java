/*
 * Handles a tap in the SSID list: it copies the chosen name into the host activity's SSID field,
 * empties the password field and closes the dialog.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import app.device.sync.WifiListAdapter;

/**
 * Forwards the SSID selected in the Wi-Fi dialog back to the host activity.
 */
public final class WifiItemClickListener implements AdapterView.OnItemClickListener {

    public final BottomWifiDialog dialog;

    public final WifiHost host;

    public WifiItemClickListener(BottomWifiDialog dialog, WifiHost host) {
        this.dialog = dialog;
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = BottomWifiDialog.wifiNames.get(position);
        // The host must be a WifiListAdapter; any other WifiHost throws ClassCastException here.
        WifiListAdapter adapter = (WifiListAdapter) this.host;
        adapter.activity.wifiNameEditText.setText(name);
        adapter.activity.passwordEditText.setText("");
        this.dialog.onDismissed();
    }
}
