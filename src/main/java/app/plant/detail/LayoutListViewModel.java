/*
 * Loads the layout list for one device of a plant and exposes it through layoutList, with the
 * inherited flagData and textData reporting the outcome.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.model.LayoutListDataModel;

import app.base.BaseViewModel;
import app.view.ViewHelper;
import androidx.lifecycle.MutableLiveData;
import com.google.gson.JsonObject;

public class LayoutListViewModel extends BaseViewModel {
    public MutableLiveData<LayoutListDataModel> layoutList = new MutableLiveData<>();
    public PlantApi plantApi = ViewHelper.providePlantApi();

    public LayoutListViewModel() {

    }

    /**
     * Builds the request body by hand with sid and sn properties. A 200 reply sets flagData true
     * before layoutList, so a flagData observer that reads layoutList still sees its previous
     * value. Other codes and transport errors set flagData false with a message in textData.
     * setValue requires these callbacks on the main thread.
     */
    public void loadLayoutList(String sid, String sn) {
        JsonObject params = new JsonObject();
        params.addProperty("sid", sid);
        params.addProperty("sn", sn);
        AndroidObservable.create(this.plantApi.getLayoutList(params)).subscribe(new AbstractApiObserver() {
            public void succeed(Object data) {
                BaseModel<LayoutListDataModel> baseModel = (BaseModel)data;
                if (baseModel.getCode() == 200) {
                    LayoutListViewModel.this.flagData.setValue(true);
                    LayoutListViewModel.this.layoutList.setValue((LayoutListDataModel)baseModel.getData());
                } else {
                    LayoutListViewModel.this.flagData.setValue(false);
                    LayoutListViewModel.this.textData.setValue(baseModel.getMsg());
                }

            }

            public void error(int Code, String errMsg) {
                LayoutListViewModel.this.flagData.setValue(false);
                LayoutListViewModel.this.textData.setValue(errMsg);
            }
        });
    }
}
