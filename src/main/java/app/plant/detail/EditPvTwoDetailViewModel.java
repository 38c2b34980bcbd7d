package app.plant.detail;

import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.model.EditPVTwoDetailDataModel;

import app.base.BaseViewModel;
import app.view.ViewHelper;
import c.p.s;

/**
 * Target of EditPvTwoDetailObserver, which sets saveSuccess and detailData from the reply.
 */
public class EditPvTwoDetailViewModel extends BaseViewModel{
    public s<EditPVTwoDetailDataModel> detailData = new s<>();
    public s<Boolean> saveSuccess = new s<>();
    public PlantApi plantApi = ViewHelper.providePlantApi();

}
