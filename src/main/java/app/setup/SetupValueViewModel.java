/*
 * Holds the config API client and the setupValue LiveData that SetupValueObserver fills. Its
 * flagData and textData status fields are inherited from BaseViewModel.
 */
package app.setup;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.britevio.sdk.config.ConfigApi;
import com.britevio.sdk.config.ConfigApiProvider;
import com.britevio.sdk.config.model.SetupValueDataModel;

public class SetupValueViewModel extends BaseViewModel {
    public MutableLiveData<SetupValueDataModel> setupValue;
    public ConfigApi configApi;

    public SetupValueViewModel() {
        this.setupValue = new MutableLiveData<>();
        this.configApi = new ConfigApiProvider().getConfigApi();
    }

}
