/*
 * Holds the LiveData state for a serial-number check screen and issues two requests itself:
 * checkSn sends serial numbers for validation and loadConfig fetches a config text. The other
 * flags (snDoneFlag, initPageFlag, snSuccess, noticeFlag, confirmFlag) are filled by the separate
 * observer classes that take this view model, several of which also write textData. The callbacks
 * defined here use postValue, so they may arrive on any thread.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.netconfig.NetApi;
import com.britevio.sdk.netconfig.NetApiProvider;
import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.model.CheckSNDataModel;
import com.britevio.sdk.plant.model.CheckSNRequestModel;

import java.util.List;

import app.base.BaseViewModel;
import app.view.ViewHelper;
import androidx.lifecycle.MutableLiveData;

public class CheckSnViewModel extends BaseViewModel {
    /**
     * Set by loadConfig: true only when the config text contains child_cn, false otherwise or on
     * error.
     */
    public MutableLiveData<Boolean> isChildCn = new MutableLiveData<>();
    public MutableLiveData<Boolean> snDoneFlag = new MutableLiveData<>();
    public MutableLiveData<Boolean> initPageFlag = new MutableLiveData<>();
    public MutableLiveData<Boolean> snSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> noticeFlag = new MutableLiveData<>();
    public MutableLiveData<CheckSNDataModel> checkResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> confirmFlag = new MutableLiveData<>();
    public PlantApi plantApi = ViewHelper.providePlantApi();
    public NetApi netApi = (new NetApiProvider()).getNetApi();

    public CheckSnViewModel() {
    }

    /**
     * Builds a CheckSNRequestModel from the plant id, inverter type and serial list. A 200 reply
     * posts flagData true and the result to checkResult; any other code, or a transport error,
     * posts flagData false with the server or error message in textData.
     */
    public void checkSn(String sid, String inverterType, List<String> snList) {
        CheckSNRequestModel requestModel = new CheckSNRequestModel();
        requestModel.setSnType(inverterType);
        requestModel.setSid(sid);
        requestModel.setSn(snList);

        AndroidObservable.create(this.plantApi.checkSN(requestModel)).subscribe(new AbstractApiObserver() {
            public void succeed(Object data) {
                BaseModel<CheckSNDataModel> baseModel = (BaseModel) data;
                if (baseModel.getCode() == 200) {
                    CheckSnViewModel.this.flagData.postValue(true);
                    CheckSnViewModel.this.checkResult.postValue(baseModel.getData());
                } else {
                    CheckSnViewModel.this.flagData.postValue(false);
                    CheckSnViewModel.this.textData.postValue(baseModel.getMsg());
                }
            }

            public void error(int Code, String errMsg) {
                CheckSnViewModel.this.flagData.postValue(false);
                CheckSnViewModel.this.textData.postValue(errMsg);
            }
        });
    }

    /**
     * Matches the raw config string by substring, so child_cn anywhere in the body, even inside a
     * longer token, counts as a hit.
     */
    public void loadConfig() {
        AndroidObservable.create(this.netApi.setConfigOne()).subscribe(new AbstractApiObserver() {
            public void succeed(Object data) {
                String response = (String) data;
                if (response.contains("child_cn")) {
                    CheckSnViewModel.this.isChildCn.postValue(true);
                } else {
                    CheckSnViewModel.this.isChildCn.postValue(false);
                }

            }

            public void error(int Code, String errMsg) {
                CheckSnViewModel.this.isChildCn.postValue(false);
            }
        });
    }
}
