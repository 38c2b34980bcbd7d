/*
 * Loads the list of serial numbers for a plant sid and exposes it as snListResult, with flagData
 * and textData describing the last request's outcome. Callbacks use setValue, so they must be
 * delivered on the main thread.
 */
package app.plant.detail;

import app.base.BaseViewModel;
import app.view.ViewHelper;
import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.model.SnListDataModel;

import com.google.gson.JsonObject;
import androidx.lifecycle.MutableLiveData;

public class SnListViewModel extends BaseViewModel {

    public MutableLiveData<SnListDataModel> snListResult = new MutableLiveData<>();
    /**
     * Declared final here, so the API instance cannot be replaced after construction.
     */
    public final PlantApi api;

    public SnListViewModel() {
        api = ViewHelper.providePlantApi();
    }

    public void loadSnList(String sid) {
        JsonObject params = ViewHelper.newParams("sid", sid);
        AndroidObservable.create(api.getSnList(params)).subscribe(new AbstractApiObserver<BaseModel<SnListDataModel>>() {
            @Override
            public void succeed(BaseModel<SnListDataModel> model) {
                // On 200 the flag is set before the list, so flagData observers still see the old
                // list. Other codes keep the old list and surface msg.
                if (model.getCode() == 200) {
                    flagData.setValue(true);
                    snListResult.setValue(model.getData());
                } else {
                    flagData.setValue(false);
                    textData.setValue(model.getMsg());
                }
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                flagData.setValue(false);
                textData.setValue(errorMsg);
            }
        });
    }
}
