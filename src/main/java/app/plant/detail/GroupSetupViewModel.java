/*
 * Sends a grid configuration setup for a device and exposes three LiveData results. Only
 * groupSetupResult is filled here; groupFilterResult and inverterResult are filled by
 * GroupFilterObserver and InverterObserver, which share this instance's flagData and textData. An
 * observer of flagData therefore sees outcomes from any of the three requests mixed together.
 */
package app.plant.detail;

import app.base.BaseViewModel;
import app.view.ViewHelper;
import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.model.ConfigurationSetupRequestModel;
import com.britevio.sdk.plant.model.GroupFilterDataModel;
import com.britevio.sdk.plant.model.GroupSetupDataModel;
import com.britevio.sdk.plant.model.InverterDataModel;

import java.util.List;
import androidx.lifecycle.MutableLiveData;

public class GroupSetupViewModel extends BaseViewModel {

    public MutableLiveData<GroupFilterDataModel> groupFilterResult = new MutableLiveData<>();
    public MutableLiveData<GroupSetupDataModel> groupSetupResult = new MutableLiveData<>();
    public MutableLiveData<InverterDataModel> inverterResult = new MutableLiveData<>();

    public PlantApi api;

    public GroupSetupViewModel() {
        api = ViewHelper.providePlantApi();
    }

    /**
     * Grid code and frequency are always sent, zero included, because they are plain ints; only
     * templateCode has an escape value.
     */
    public void setupConfiguration(int templateCode, int gridCode, int gridFrequency, List<String> moduleSN, String sn) {
        ConfigurationSetupRequestModel model = new ConfigurationSetupRequestModel();
        // -1 means no template code is sent
        if (templateCode != -1) {
            model.setTemplateCode(templateCode);
        }
        model.setGridCode(gridCode);
        model.setGridFrequency(gridFrequency);
        model.setModuleSN(moduleSN);
        model.setSn(sn);

        AndroidObservable.create(api.getConfigurationSetup(model)).subscribe(new AbstractApiObserver<BaseModel<GroupSetupDataModel>>() {
            @Override
            public void succeed(BaseModel<GroupSetupDataModel> model) {
                // Success posts true and then the setup data. Failure posts false and the server
                // message, leaving the previous groupSetupResult in place.
                if (model.getCode() == 200) {
                    flagData.postValue(true);
                    groupSetupResult.postValue(model.getData());
                } else {
                    flagData.postValue(false);
                    textData.postValue(model.getMsg());
                }
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                flagData.postValue(false);
                textData.postValue(errorMsg);
            }
        });
    }

}
