package app.setup;

import c.p.s;

import app.base.BaseViewModel;

import com.britevio.sdk.config.ConfigApi;
import com.britevio.sdk.config.ConfigApiProvider;
import com.britevio.sdk.config.model.SetupValueDataModel;

/**
 * setupValue is filled by SetupValueObserver, and only from a response with code 200.
 */
public class SetupValueViewModel extends BaseViewModel {
    public s<SetupValueDataModel> setupValue;
    public ConfigApi configApi;

    public SetupValueViewModel() {
        this.setupValue = new s<>();
        this.configApi = new ConfigApiProvider().getConfigApi();
    }

}
