/*
 * Loads detail for one device of a plant into snDetail and retries once when the server answers
 * 204. retryCount is shared across calls and reset to 1 after every final outcome, so overlapping
 * loads on the same instance share one retry budget.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.model.SnDetailDataModel;

import app.base.BaseViewModel;
import app.view.ViewHelper;
import androidx.lifecycle.MutableLiveData;
import com.google.gson.JsonObject;

public class SnDetailViewModel extends BaseViewModel {
    public MutableLiveData<SnDetailDataModel> snDetail = new MutableLiveData<>();
    /**
     * Starts at 1 and is reset to 1 after each finished load; a value below 2 allows one more
     * request.
     */
    public int retryCount = 1;
    public PlantApi plantApi = ViewHelper.providePlantApi();

    public SnDetailViewModel() {

    }

    public void loadSnDetail(String sid, String sn) {
        JsonObject params = new JsonObject();
        params.addProperty("sid", sid);
        params.addProperty("sn", sn);
        AndroidObservable.create(this.plantApi.getSnDetail(params)).subscribe(new AbstractApiObserver() {
            public void succeed(Object data) {
                BaseModel<SnDetailDataModel> baseModel = (BaseModel)data;
                if (baseModel.getCode() == 200) {
                    SnDetailViewModel.this.flagData.setValue(true);
                    SnDetailViewModel.this.snDetail.setValue((SnDetailDataModel)baseModel.getData());
                } else if (baseModel.getCode() == 204) {
                    // Example: the first 204 sees retryCount 1, raises it to 2 and repeats the
                    // request with the same sid and sn, returning before the reset. A second 204
                    // sees 2, stops retrying, reports the message and falls through to the reset.
                    if (SnDetailViewModel.this.retryCount < 2) {
                        ++SnDetailViewModel.this.retryCount;
                        SnDetailViewModel.this.loadSnDetail(sid, sn);
                        return;
                    }

                    SnDetailViewModel.this.flagData.setValue(false);
                    SnDetailViewModel.this.textData.setValue(baseModel.getMsg());
                } else {
                    SnDetailViewModel.this.flagData.setValue(false);
                    SnDetailViewModel.this.textData.setValue(baseModel.getMsg());
                }

                SnDetailViewModel.this.retryCount = 1;
            }

            public void error(int Code, String errMsg) {
                SnDetailViewModel.this.flagData.setValue(false);
                SnDetailViewModel.this.textData.setValue(errMsg);
                SnDetailViewModel.this.retryCount = 1;
            }
        });
    }
}
