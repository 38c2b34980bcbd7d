/*
 * Requests the selectable plant list and exposes it as listSelectResult, with flagData and
 * textData describing success or failure. Each call publishes one batch. The caller's request
 * model decides what is fetched, since this class keeps no paging state.
 */
package app.plant.detail;

import app.base.BaseViewModel;
import app.view.ViewHelper;
import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.model.ListSelectDataModel;
import com.britevio.sdk.plant.model.PVListRequestModel;
import androidx.lifecycle.MutableLiveData;

public class ListSelectViewModel extends BaseViewModel {

    public MutableLiveData<ListSelectDataModel> listSelectResult = new MutableLiveData<>();
    public PlantApi api;

    public ListSelectViewModel() {
        api = ViewHelper.providePlantApi();
    }

    /**
     * The request model is passed on as given. A non-200 code publishes the server msg and leaves
     * listSelectResult unchanged.
     */
    public void requestListSelect(PVListRequestModel model) {
        AndroidObservable.create(api.getListSelect(model)).subscribe(new AbstractApiObserver<BaseModel<ListSelectDataModel>>() {
            @Override
            public void succeed(BaseModel<ListSelectDataModel> model) {
                if (model.getCode() == 200) {
                    flagData.postValue(true);
                    listSelectResult.postValue(model.getData());
                } else {
                    flagData.postValue(false);
                    textData.postValue(model.getMsg());
                }
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                // Only a successful reply ever reaches listSelectResult; errors touch just the
                // flag and text.
                flagData.postValue(false);
                textData.postValue(errorMsg);
            }
        });

    }
}
