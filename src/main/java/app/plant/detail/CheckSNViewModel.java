/*
 * Runs the serial-number check request for a plant and exposes its outcome as LiveData. Three
 * Boolean streams are written by separate observer classes in this package rather than by methods
 * here. checkSN posts its results from any thread, while those observers use main-thread setValue.
 */
package app.plant.detail;

import app.base.BaseViewModel;
import app.view.ViewHelper;
import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.model.CheckSNDataModel;
import com.britevio.sdk.plant.model.CheckSNRequestModel;

import java.util.List;
import androidx.lifecycle.MutableLiveData;

public class CheckSNViewModel extends BaseViewModel {

    /**
     * Carries the check response data only after a code-200 reply; failures leave it unchanged.
     */
    public MutableLiveData<CheckSNDataModel> checkSNResult = new MutableLiveData<>();
    /**
     * These three flags are set by SetupStatusObserver, CheckSNInverterObserver and
     * CheckSNStatusObserver respectively.
     */
    public MutableLiveData<Boolean> snValidResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> snInverterResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> snSetupResult = new MutableLiveData<>();
    public PlantApi api;

    public CheckSNViewModel() {
        api = ViewHelper.providePlantApi();
    }

    /**
     * Builds the request from the plant sid, SN type and SN list. flagData reports success or
     * failure, and textData carries the server or transport error.
     */
    public void checkSN(String sid, String snType, List<String> sn) {
        CheckSNRequestModel model = new CheckSNRequestModel();
        model.setSnType(snType);
        model.setSid(sid);
        model.setSn(sn);

        AndroidObservable.create(api.checkSN(model)).subscribe(new AbstractApiObserver<BaseModel<CheckSNDataModel>>() {
            @Override
            public void succeed(BaseModel<CheckSNDataModel> model) {
                if (model.getCode() == 200) {
                    flagData.postValue(true);
                    checkSNResult.postValue(model.getData());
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
