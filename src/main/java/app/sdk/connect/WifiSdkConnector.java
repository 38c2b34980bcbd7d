/*
 * Joins a Wi-Fi network on a background AsyncTask. The task adds a network configuration, enables
 * it, then polls the current SSID every 500 ms until it matches. The resulting state goes to
 * stateListener on the main thread.
 */
package app.sdk.connect;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.util.Log;

import app.callback.StateListener;
import app.wifi.WifiConfigHelper;

/**
 * Joins a Wi-Fi network the pre-Android 10 way (WifiConfiguration + enableNetwork) and reports to
 * stateListener: 2 when joined, 3 when the network did not come up within 15 s, -2 when it could
 * not be added.
 */
public class WifiSdkConnector {
    public final WifiManager wifiManager;
    public boolean logEnabled = true;
    public int securityType;
    public StateListener stateListener;
    public ConnectTask connectTask;

    public WifiSdkConnector(Activity activity) {
        wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Writes to the debug log under the tag WifiSdkConnector, only while logEnabled is set.
     */
    public void log(String message) {
        if (logEnabled) Log.d("WifiSdkConnector", message);
    }

    public class ConnectTask extends AsyncTask<Void, Void, Integer> {
        public final String ssid;
        public final String pass;
        public final int type;

        public ConnectTask(String ssid, String pass, int type) {
            this.ssid = ssid;
            this.pass = pass;
            this.type = type;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            WifiConfiguration config = new WifiConfiguration();
            // WifiConfiguration expects the SSID and the pre-shared key wrapped in double quotes.
            config.SSID = "\"" + ssid + "\"";
            // type 2 is WPA/WPA2 with a pre-shared key; anything else joins an open network.
            if (type == 2) config.preSharedKey = "\"" + pass + "\"";
            else config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            int id = wifiManager.addNetwork(config);
            // Either -1 from addNetwork or a refused enable reports -2 without polling.
            if (id == -1 || !wifiManager.enableNetwork(id, true)) return -2;
            // Thirty polls 500 ms apart give the 15 s limit; a cancelled task stops polling and
            // reports 3.
            for (int i = 0; i < 30 && !isCancelled(); i++) {
                if (ssid.equals(WifiConfigHelper.getCurrentSsid())) return 2;
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // An interrupted wait is reported the same way as a timeout.
                    return 3;
                }
            }
            return 3;
        }

        @Override
        protected void onPostExecute(Integer state) {
            log(ssid + " -> " + state);
            // Runs on the main thread; the listener gets false together with the state, which is
            // 2, 3 or -2.
            if (stateListener != null) stateListener.onStateChange(false, state);
        }
    }
}
