/*
 * Observer that takes a setup value, stores its content on the ParameterSettingActivity as
 * lastSsidTarget, and then either probes the device socket or has the activity's deviceConnector
 * join a network. Which path runs depends on the phone's current Wi-Fi name, compared with the
 * activity's sn.
 */
package app.netconf.ui;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.britevio.netconf.ui.ParameterSettingActivity;
import com.britevio.sdk.config.model.SetupValueDataModel;

import app.view.ViewHelper;
import androidx.lifecycle.Observer;

public class ConnectWifiCallback implements Observer {
    public final ParameterSettingActivity activity;

    public ConnectWifiCallback(ParameterSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        SetupValueDataModel model = (SetupValueDataModel) value;
        // This is stored before any connect starts because SocketSendRunnable passes
        // lastSsidTarget back into startConnectThread when a socket read times out.
        activity.lastSsidTarget = model.getContent();
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String currentSSID = wifiManager.getConnectionInfo().getSSID();
        // WifiManager's getSSID returns a UTF-8 name inside double quotes. Only a value with
        // quotes at both ends goes through trimEndChars.
        if (currentSSID != null && currentSSID.startsWith("\"") && currentSSID.endsWith("\"")) {
            currentSSID = ViewHelper.trimEndChars(currentSSID, 1, 1);
        }
        currentSSID.length();
        // When the current network name contains sn, ignoring case, the device socket is probed
        // directly. Otherwise the code joins matchedSsid if it contains sn, also ignoring case,
        // else "MI-" plus the uppercased sn.
        if (currentSSID.toLowerCase().contains(activity.sn.toLowerCase())) {
            activity.probeDeviceSocket();
        } else {
            if (activity.matchedSsid.toLowerCase().contains(activity.sn.toLowerCase()))
                activity.deviceConnector.connect(activity.matchedSsid, "12345678");
            else {
                // For sn "ab12" this builds "MI-AB12".
                StringBuilder sb = ViewHelper.startBuilder("MI-");
                sb.append(activity.sn.toUpperCase());
                activity.deviceConnector.connect(sb.toString(), "12345678");
            }
        }
    }
}
