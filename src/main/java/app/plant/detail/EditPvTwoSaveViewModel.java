/*
 * Holds state for saving second-step PV data. saveSuccess and detailData are set by
 * EditPvTwoSaveObserver, and the inherited flagData and textData by PvTwoStatusObserver; plantApi
 * issues the requests.
 */
package app.plant.detail;

import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.model.EditPVTwoDetailDataModel;

import app.base.BaseViewModel;
import app.view.ViewHelper;
import androidx.lifecycle.MutableLiveData;

public class EditPvTwoSaveViewModel extends BaseViewModel {
    public MutableLiveData<EditPVTwoDetailDataModel> detailData = new MutableLiveData<>();
    public MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();
    public PlantApi plantApi = ViewHelper.providePlantApi();

}
