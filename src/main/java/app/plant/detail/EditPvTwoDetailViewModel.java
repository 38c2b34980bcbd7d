/*
 * Holds state for the second-step PV detail screen: detailData and saveSuccess, filled by
 * EditPvTwoDetailObserver, plus the PlantApi used to make the request.
 */
package app.plant.detail;

import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.model.EditPVTwoDetailDataModel;

import app.base.BaseViewModel;
import app.view.ViewHelper;
import androidx.lifecycle.MutableLiveData;

public class EditPvTwoDetailViewModel extends BaseViewModel{
    public MutableLiveData<EditPVTwoDetailDataModel> detailData = new MutableLiveData<>();
    public MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();
    public PlantApi plantApi = ViewHelper.providePlantApi();

}
