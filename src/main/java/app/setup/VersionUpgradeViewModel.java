package app.setup;

import c.p.s;

import app.base.BaseViewModel;

import com.britevio.sdk.config.ConfigApi;
import com.britevio.sdk.config.ConfigApiProvider;
import com.britevio.sdk.config.model.VersionUpgradeDataModel;

/**
 * versionUpgrade is filled by VersionUpgradeObserver, and only from a response with code 200.
 */
public class VersionUpgradeViewModel extends BaseViewModel {

    public ConfigApi configApi;
    public s<VersionUpgradeDataModel> versionUpgrade;

    public VersionUpgradeViewModel() {
        this.versionUpgrade = new s<>();
        this.configApi = new ConfigApiProvider().getConfigApi();
    }
}
