/*
 * Holds the LiveData that CheckSNObserver posts check results into, plus the inherited flagData
 * and textData and the PlantApi from ViewHelper used to send requests.
 */
package app.plant.detail;

import app.base.BaseViewModel;
import app.view.ViewHelper;
import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.model.CheckSNDataModel;
import androidx.lifecycle.MutableLiveData;

public class CheckSNViewModel2 extends BaseViewModel {
    public MutableLiveData<CheckSNDataModel> checkSNData;
    public PlantApi plantApi;


    public CheckSNViewModel2() {
        checkSNData = new MutableLiveData<>();

        plantApi = ViewHelper.providePlantApi();
    }
}
