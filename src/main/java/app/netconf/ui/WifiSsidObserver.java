package app.netconf.ui;

import android.content.Context;
import android.net.wifi.WifiManager;

import androidx.lifecycle.Observer;

import com.britevio.netconf.ui.CTRLSettingActivity;
import com.britevio.sdk.config.model.SetupValueDataModel;

/**
 * 连接wifi
 */
public class WifiSsidObserver implements Observer<SetupValueDataModel> {
    public final CTRLSettingActivity activity;

    public WifiSsidObserver(CTRLSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(SetupValueDataModel setupValueDataModel) {
        activity.wifiPassword = setupValueDataModel.getContent();
        String ssid = ((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
        // Android returns the SSID wrapped in double quotes when it decodes as UTF-8. The quotes
        // are stripped before comparing.
        if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        // The current SSID is matched against the serial ignoring case. foundSsid is matched against
        // the serial as given. The fallback name is "MI-" plus the uppercased serial.
        if (ssid.toLowerCase().contains(activity.serialNumber.toLowerCase()))
            activity.connectDevice();
        else {
            if (activity.foundSsid.contains(activity.serialNumber))
                activity.connector.connect(activity.foundSsid, "12345678");
            else
                activity.connector.connect(new StringBuilder("MI-").append(activity.serialNumber.toUpperCase()).toString(), "12345678");
        }
    }
}
