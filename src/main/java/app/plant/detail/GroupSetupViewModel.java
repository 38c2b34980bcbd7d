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

/**
 * groupFilterResult and inverterResult are filled by GroupFilterObserver and InverterObserver, not
 * by this class.
 */
public class GroupSetupViewModel extends BaseViewModel {

    public c.p.s<GroupFilterDataModel> groupFilterResult = new c.p.s<>();
    public c.p.s<GroupSetupDataModel> groupSetupResult = new c.p.s<>();
    public c.p.s<InverterDataModel> inverterResult = new c.p.s<>();

    public PlantApi api;

    public GroupSetupViewModel() {
        api = ViewHelper.providePlantApi();
    }

    /**
     * gridCode, gridFrequency, moduleSN and sn are always sent, and only templateCode is optional.
     * Code 200 publishes groupSetupResult; other outcomes set flagData false with a message.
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
                if (model.getCode() == 200) {
                    flagData.i(true);
                    groupSetupResult.i(model.getData());
                } else {
                    flagData.i(false);
                    textData.i(model.getMsg());
                }
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                flagData.i(false);
                textData.i(errorMsg);
            }
        });
    }

}
