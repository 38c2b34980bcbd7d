package app.plant.overview;

import androidx.lifecycle.Observer;

import app.plant.detail.InitPageObserver;
import app.plant.detail.WifiConfigViewModel;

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
            WifiConfigViewModel viewModel = fragment.viewModel;
            AndroidObservable.create(viewModel.netApi.setConfigTow()).subscribe(new InitPageObserver(viewModel));
        } else {
            fragment.stepAdapter.setStepStatus(fragment.currentStep, 2);
            fragment.showStep(fragment.currentStep + 1);
        }
    }

}
