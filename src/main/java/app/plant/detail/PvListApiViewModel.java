/*
 * Loads a PV list and publishes it as LiveData. loadPvList sends the caller's PVListRequestModel
 * as given, and its inline observer writes the inherited flagData and then pvListData or textData
 * by response code. successData is written by PvListApiUpdateObserver rather than by loadPvList,
 * so update outcomes and load outcomes arrive on separate fields.
 */
package app.plant.detail;

import app.base.BaseViewModel;
import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.PlantApiProvider;
import com.britevio.sdk.plant.model.PVListDataModel;
import com.britevio.sdk.plant.model.PVListRequestModel;
import androidx.lifecycle.MutableLiveData;

public class PvListApiViewModel extends BaseViewModel {

    public MutableLiveData<PVListDataModel> pvListData;
    public MutableLiveData<Boolean> successData;

    public PlantApi plantApi;

    public PvListApiViewModel() {
        pvListData = new MutableLiveData<>();
        successData = new MutableLiveData<>();
        // instance is created but not kept
        new MutableLiveData<>();

        // Unlike the other view models here, the API comes from a new PlantApiProvider instead of
        // ViewHelper.providePlantApi.
        plantApi = new PlantApiProvider().getPlantApi();
    }
    public void loadPvList(PVListRequestModel requestModel) {
        AndroidObservable.create(plantApi.getPVList(requestModel))
                .subscribe(new AbstractApiObserver<BaseModel<PVListDataModel>>() {
                    @Override
                    public void succeed(BaseModel<PVListDataModel> baseModel) {
                        // A code other than 200 leaves pvListData holding the last successful list
                        // and only changes flagData and textData.
                        if (baseModel.getCode() == 200) {
                            flagData.setValue(true);
                            pvListData.setValue(baseModel.getData());
                        } else {
                            flagData.setValue(false);
                            textData.setValue(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        // Reported errors end the same way as non-200 responses.
                        flagData.setValue(false);
                        textData.setValue(msg);
                    }
                });
    }
}
