package app.plant.detail;

import app.base.BaseViewModel;
import app.view.ViewHelper;
import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.model.SnListDataModel;

import d.d.b.q;

public class SnListViewModel extends BaseViewModel {

    public c.p.s<SnListDataModel> snListResult = new c.p.s<>();
    public final PlantApi api;

    public SnListViewModel() {
        api = ViewHelper.providePlantApi();
    }

    /**
     * Sends only sid. Code 200 sets flagData true and publishes the list; other codes and
     * transport errors set flagData false and fill textData.
     */
    public void loadSnList(String sid) {
        q params = ViewHelper.newParams("sid", sid);
        AndroidObservable.create(api.getSnList(params)).subscribe(new AbstractApiObserver<BaseModel<SnListDataModel>>() {
            @Override
            public void succeed(BaseModel<SnListDataModel> model) {
                if (model.getCode() == 200) {
                    flagData.j(true);
                    snListResult.j(model.getData());
                } else {
                    flagData.j(false);
                    textData.j(model.getMsg());
                }
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                flagData.j(false);
                textData.j(errorMsg);
            }
        });
    }
}
