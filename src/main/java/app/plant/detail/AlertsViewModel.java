/*
 * Holds the LiveData that AlertsObserver writes alerts into, next to the flagData and textData
 * inherited from BaseViewModel, and the PlantApi from ViewHelper used for requests.
 */
package app.plant.detail;

import app.base.BaseViewModel;
import app.view.ViewHelper;
import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.model.AlertsDataModel;
import androidx.lifecycle.MutableLiveData;

public class AlertsViewModel extends BaseViewModel {
    public MutableLiveData<AlertsDataModel> alertsData;
    public PlantApi plantApi;

    public AlertsViewModel() {
        alertsData = new MutableLiveData<>();

        plantApi = ViewHelper.providePlantApi();
    }
}
