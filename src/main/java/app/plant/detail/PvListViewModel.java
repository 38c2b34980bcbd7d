/*
 * Loads a PV list through the PlantApi from ViewHelper and exposes it as LiveData for the screen.
 * loadPvList forwards the caller's request model, and its inline observer sets the inherited
 * flagData and then pvListData on code 200 or textData otherwise. successData is fed separately by
 * PvUpdateObserver for update calls, so a screen can watch load and update outcomes on different
 * fields.
 */
package app.plant.detail;

import app.base.BaseViewModel;
import app.view.ViewHelper;
import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.model.PVListDataModel;
import com.britevio.sdk.plant.model.PVListRequestModel;
import androidx.lifecycle.MutableLiveData;

public class PvListViewModel extends BaseViewModel {

    public MutableLiveData<PVListDataModel> pvListData;
    public MutableLiveData<Boolean> successData;
    public MutableLiveData<Integer> pageCount;

    public PlantApi plantApi;

    public PvListViewModel() {
        pvListData = new MutableLiveData<>();
        successData = new MutableLiveData<>();
        pageCount = new MutableLiveData<>();

        plantApi = ViewHelper.providePlantApi();
    }

    /**
     * Each call sends a new request into the same fields; on failure pvListData keeps the list
     * from the last successful load, so flagData shows whether this call produced it.
     */
    public void loadPvList(PVListRequestModel requestModel) {
        AndroidObservable.create(plantApi.getPVList(requestModel))
                .subscribe(new AbstractApiObserver<BaseModel<PVListDataModel>>() {
                    @Override
                    public void succeed(BaseModel<PVListDataModel> baseModel) {
                        if (baseModel.getCode() == 200) {
                            // flagData is set first, so a flagData observer that reads pvListData
                            // synchronously still sees the old list.
                            flagData.setValue(true);
                            pvListData.setValue(baseModel.getData());
                        } else {
                            flagData.setValue(false);
                            textData.setValue(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        // A reported error is treated like a non-200 code.
                        flagData.setValue(false);
                        textData.setValue(msg);
                    }
                });
    }
}
