/*
 * Marks the device at fragment.lastErrorCode with network status 1 and moves AddWifiFragment on to
 * the next index, whatever Boolean value arrives.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

public class ConfigOneObserver implements Observer {
    public ConfigOneObserver(AddWifiFragment addWifiFragment) {

        this.fragment = addWifiFragment;
    }

    public final AddWifiFragment fragment;

    @Override
    public void onChanged(Object o) {
        Boolean result = (Boolean) o;
        fragment.wifiSnAdapter.setNetworkStatus(fragment.lastErrorCode, 1);
        fragment.checkDeviceAt(fragment.lastErrorCode + 1);
    }
}
