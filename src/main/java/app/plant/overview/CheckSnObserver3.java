/*
 * Passes each serial-number check result to the fragment's WiFi serial adapter; results arriving
 * while that adapter is null are dropped.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

import com.britevio.sdk.plant.model.CheckSNDataModel;

public class CheckSnObserver3 implements Observer<CheckSNDataModel> {
    public final AddWifiFragment fragment;

    public CheckSnObserver3(AddWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(CheckSNDataModel model) {
        if (fragment.wifiSnAdapter!=null){
            fragment.wifiSnAdapter.updateCheckResult(model);
        }
    }
}
