/*
 * Exposes a SelectWifiActivity through the WifiHost interface; it only stores the activity and
 * declares no methods of its own.
 */
package app.device.sync;

import app.ui.dialog.WifiHost;

import com.britevio.config.ui.SelectWifiActivity;

public class WifiListAdapter implements WifiHost {
    public final SelectWifiActivity activity;

    public WifiListAdapter(SelectWifiActivity selectWifiActivity) {
        this.activity = selectWifiActivity;
    }
}
