package app.plant.detail;

import app.base.BaseViewModel;
import app.view.ViewHelper;
import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.model.PVListDataModel;
import com.britevio.sdk.plant.model.PVListRequestModel;

/**
 * Loads the PV list. Results go to pvListData, and status goes to flagData and textData inherited
 * from BaseViewModel.
 */
public class PvListViewModel extends BaseViewModel {

    public c.p.s<PVListDataModel> pvListData;
    public c.p.s<Boolean> successData;
    public c.p.s<Integer> pageCount;

    public PlantApi plantApi;

    public PvListViewModel() {
        pvListData = new c.p.s<>();
        successData = new c.p.s<>();
        pageCount = new c.p.s<>();

        plantApi = ViewHelper.providePlantApi();
    }

    /**
     * Only a 200 code counts as success. Any other code, or a transport error, leaves pvListData
     * as it was.
     */
    public void loadPvList(PVListRequestModel requestModel) {
        AndroidObservable.create(plantApi.getPVList(requestModel))
                .subscribe(new AbstractApiObserver<BaseModel<PVListDataModel>>() {
                    @Override
                    public void succeed(BaseModel<PVListDataModel> baseModel) {
                        if (baseModel.getCode() == 200) {
                            flagData.j(true);
                            pvListData.j(baseModel.getData());
                        } else {
                            flagData.j(false);
                            textData.j(baseModel.getMsg());
                        }
                    }

                    // The error code is not used; only the message reaches textData.
                    @Override
                    public void error(int code, String msg) {
                        flagData.j(false);
                        textData.j(msg);
                    }
                });
    }
}
