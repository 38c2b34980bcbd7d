/*
 * Holds the config API client and the versionUpgrade LiveData that VersionUpgradeObserver fills.
 * Its flagData and textData status fields are inherited from BaseViewModel.
 */
package app.setup;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.britevio.sdk.config.ConfigApi;
import com.britevio.sdk.config.ConfigApiProvider;
import com.britevio.sdk.config.model.VersionUpgradeDataModel;

public class VersionUpgradeViewModel extends BaseViewModel {

    public ConfigApi configApi;
    public MutableLiveData<VersionUpgradeDataModel> versionUpgrade;

    public VersionUpgradeViewModel() {
        this.versionUpgrade = new MutableLiveData<>();
        this.configApi = new ConfigApiProvider().getConfigApi();
    }
}
