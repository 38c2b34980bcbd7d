package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.model.LayoutListDataModel;

import app.base.BaseViewModel;
import app.view.ViewHelper;
import c.p.s;

/**
 * Loads the layout list for one device of a plant.
 */
public class LayoutListViewModel extends BaseViewModel {
    public s<LayoutListDataModel> layoutList = new s<>();
    public PlantApi plantApi = ViewHelper.providePlantApi();

    public LayoutListViewModel() {

    }

    /**
     * Both sid and sn go into the request params; layoutList is set only on code 200.
     */
    public void loadLayoutList(String sid, String sn) {
        d.d.b.q params = new d.d.b.q();
        params.d("sid", sid);
        params.d("sn", sn);
        AndroidObservable.create(this.plantApi.getLayoutList(params)).subscribe(new AbstractApiObserver() {
            public void succeed(Object data) {
                BaseModel<LayoutListDataModel> baseModel = (BaseModel)data;
                if (baseModel.getCode() == 200) {
                    LayoutListViewModel.this.flagData.j(true);
                    LayoutListViewModel.this.layoutList.j((LayoutListDataModel)baseModel.getData());
                } else {
                    LayoutListViewModel.this.flagData.j(false);
                    LayoutListViewModel.this.textData.j(baseModel.getMsg());
                }

            }

            public void error(int Code, String errMsg) {
                LayoutListViewModel.this.flagData.j(false);
                LayoutListViewModel.this.textData.j(errMsg);
            }
        });
    }
}
