package app.wifi;

import app.base.BaseApplication;
import wifi.WifiHelper;

public class WifiConfigHelper {
    /**
     * The SSID of the joined Wi-Fi without quotes, "" when it is unknown.
     */
    public static String getCurrentSsid() {
        return new WifiHelper().getCurrentSsid(BaseApplication.appContext);
    }
}
