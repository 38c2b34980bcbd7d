/*
 * Holds the config API client and the snList LiveData that ConfigSnObserver fills. The flagData
 * and textData fields that the observer also writes come from BaseViewModel.
 */
package app.setup;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.britevio.sdk.config.ConfigApi;
import com.britevio.sdk.config.ConfigApiProvider;
import com.britevio.sdk.config.model.ConfigSnDataModel;

import java.util.List;

public class ConfigSnViewModel extends BaseViewModel {

    public ConfigApi configApi;
    public MutableLiveData<List<ConfigSnDataModel>> snList;

    public ConfigSnViewModel() {
        this.snList = new MutableLiveData<>();
        // Each instance builds its own client through a new provider.
        this.configApi = new ConfigApiProvider().getConfigApi();
    }
}
