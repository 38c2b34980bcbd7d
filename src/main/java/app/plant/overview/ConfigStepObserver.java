/*
 * Reacts to a Boolean step result for the device at AddWifiFragment.lastErrorCode. On true it
 * sends setConfigThree with targetSsid, targetPassword, a masked password, "STA" and "2000", and
 * routes the reply to CheckSnDoneObserver. On false it sets status 2 for that device and continues
 * with the next index.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

import app.plant.detail.CheckSnDoneObserver;
import app.plant.detail.CheckSnViewModel;

import com.britevio.sdk.net.AndroidObservable;

public class ConfigStepObserver implements Observer {
    public ConfigStepObserver(AddWifiFragment addWifiFragment) {

        this.fragment = addWifiFragment;
    }

    public final AddWifiFragment fragment;
    @Override
    public void onChanged(Object o) {
        boolean result = (Boolean) o;
        if (result) {

            CheckSnViewModel viewModel = fragment.checkSnViewModel;
            String capPass = fragment.targetSsid;
            String password = fragment.targetPassword;
            // Masked password: one bullet more than the password has characters
            String other = "•";
            // For example, the password "abc" yields four bullets.
            for (int i = 0; i < password.length(); i++) {
                other = other + "•";
            }
            AndroidObservable.create(viewModel.netApi.setConfigThree(capPass, password, other, "STA", "2000")).subscribe(new CheckSnDoneObserver(viewModel));
        } else {
            fragment.wifiSnAdapter.setNetworkStatus(fragment.lastErrorCode, 2);
            fragment.checkDeviceAt(fragment.lastErrorCode + 1);
        }
    }
}
