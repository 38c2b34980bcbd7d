package app.plant.detail;

import app.base.BaseViewModel;
import app.view.ViewHelper;
import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.model.EchartsDataModel;

// 调用 SDK 里的 api
public class EchartsViewModel extends BaseViewModel {
    public c.p.s<EchartsDataModel> echartsData;
    public final PlantApi plantApi;

    public EchartsViewModel() {
        echartsData = new c.p.s<>();

        plantApi = ViewHelper.providePlantApi();
    }
    /**
     * type is sent under the key "types", not "type". The params start from sid, and sn is added
     * last.
     */
    public void loadEcharts(String sid, int type, String sn) {
        d.d.b.q requestParams = ViewHelper.newParams("sid", sid);
        requestParams.c("types",type);
        requestParams.d("sn",sn);

        AndroidObservable.create(plantApi.getEcharts(requestParams))
                .subscribe(new AbstractApiObserver<BaseModel<EchartsDataModel>>() {
                    // Only 200 counts as success. Other codes and errors keep the previous
                    // echartsData and pass the message to textData.
                    @Override
                    public void succeed(BaseModel<EchartsDataModel> baseModel) {
                        if (baseModel.getCode() == 200) {
                            flagData.j(true);
                            echartsData.j(baseModel.getData());
                        } else {
                            flagData.j(false);
                            textData.j(baseModel.getMsg());
                        }
                    }

                    // The error code is dropped.
                    @Override
                    public void error(int code, String msg) {
                        flagData.j(false);
                        textData.j(msg);
                    }
                });
    }
}
