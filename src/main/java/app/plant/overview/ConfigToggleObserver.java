/*
 * On a true result it sends setConfigTow through the view model's netApi and hands the reply to
 * InitPageObserver. On false it marks the device at lastErrorCode with status 2 and calls
 * checkDeviceAt for the next index, as ConfigStepObserver does.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

import app.plant.detail.InitPageObserver;
import app.plant.detail.CheckSnViewModel;

import com.britevio.sdk.net.AndroidObservable;

public class ConfigToggleObserver implements Observer {
    public ConfigToggleObserver(AddWifiFragment addWifiFragment) {

        this.fragment = addWifiFragment;
    }

    public final AddWifiFragment fragment;

    @Override
    public void onChanged(Object o) {
        boolean result = (Boolean) o;
        if (result) {
            CheckSnViewModel viewModel = fragment.checkSnViewModel;
            AndroidObservable.create(viewModel.netApi.setConfigTow()).subscribe(new InitPageObserver(viewModel));
        } else {
            fragment.wifiSnAdapter.setNetworkStatus(fragment.lastErrorCode, 2);
            fragment.checkDeviceAt(fragment.lastErrorCode + 1);
        }
    }

}
