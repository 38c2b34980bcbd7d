package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.model.SnDetailDataModel;

import app.base.BaseViewModel;
import app.view.ViewHelper;
import c.p.s;

/**
 * Loads one device's details by sid and sn, repeating the request once on code 204.
 */
public class SnDetailViewModel extends BaseViewModel {
    public s<SnDetailDataModel> snDetail = new s<>();
    public int retryCount = 1;
    public PlantApi plantApi = ViewHelper.providePlantApi();

    public SnDetailViewModel() {

    }

    public void loadSnDetail(String sid, String sn) {
        d.d.b.q params = new d.d.b.q();
        params.d("sid", sid);
        params.d("sn", sn);
        AndroidObservable.create(this.plantApi.getSnDetail(params)).subscribe(new AbstractApiObserver() {
            public void succeed(Object data) {
                BaseModel<SnDetailDataModel> baseModel = (BaseModel)data;
                // flagData becomes true and snDetail is set only on 200.
                if (baseModel.getCode() == 200) {
                    SnDetailViewModel.this.flagData.j(true);
                    SnDetailViewModel.this.snDetail.j((SnDetailDataModel)baseModel.getData());
                } else if (baseModel.getCode() == 204) {
                    // With retryCount at 1, a first 204 raises it to 2 and reissues the same
                    // request without setting any field; a second 204 sets flagData false with the
                    // server message.
                    if (SnDetailViewModel.this.retryCount < 2) {
                        ++SnDetailViewModel.this.retryCount;
                        SnDetailViewModel.this.loadSnDetail(sid, sn);
                        return;
                    }

                    SnDetailViewModel.this.flagData.j(false);
                    SnDetailViewModel.this.textData.j(baseModel.getMsg());
                } else {
                    SnDetailViewModel.this.flagData.j(false);
                    SnDetailViewModel.this.textData.j(baseModel.getMsg());
                }

            }

            public void error(int Code, String errMsg) {
                SnDetailViewModel.this.flagData.j(false);
                SnDetailViewModel.this.textData.j(errMsg);
            }
        });
    }
}
