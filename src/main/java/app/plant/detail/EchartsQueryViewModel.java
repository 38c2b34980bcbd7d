/*
 * Requests chart data for a given sid and sn through PlantApi and exposes the result as LiveData.
 * loadEcharts builds a Gson JSON body, subscribes an inline observer, and that observer sets the
 * inherited flagData and then either echartsData or textData according to the response code. Calls
 * are not deduplicated: each one sends a request that writes to the same fields, and whichever
 * response arrives last wins.
 */
package app.plant.detail;

import app.base.BaseViewModel;
import app.view.ViewHelper;
import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.model.EchartsDataModel;
import androidx.lifecycle.MutableLiveData;
import com.google.gson.JsonObject;

// 调用 SDK 里的 api
public class EchartsQueryViewModel extends BaseViewModel {
    public MutableLiveData<EchartsDataModel> echartsData;
    public final PlantApi plantApi;

    public EchartsQueryViewModel() {
        echartsData = new MutableLiveData<>();

        plantApi = ViewHelper.providePlantApi();
    }
    /**
     * The request carries whatever newParams builds from sid plus "types" and "sn"; Gson records a
     * null sn as JSON null rather than dropping the key.
     */
    public void loadEcharts(String sid, int type, String sn) {
        JsonObject requestParams = ViewHelper.newParams("sid", sid);
        requestParams.addProperty("types",type);
        requestParams.addProperty("sn",sn);

        AndroidObservable.create(plantApi.getEcharts(requestParams))
                .subscribe(new AbstractApiObserver<BaseModel<EchartsDataModel>>() {
                    @Override
                    public void succeed(BaseModel<EchartsDataModel> baseModel) {
                        // A code other than 200 leaves echartsData untouched, so it still holds
                        // the chart from the last successful call.
                        if (baseModel.getCode() == 200) {
                            flagData.setValue(true);
                            echartsData.setValue(baseModel.getData());
                        } else {
                            flagData.setValue(false);
                            textData.setValue(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        flagData.setValue(false);
                        textData.setValue(msg);
                    }
                });
    }
}
