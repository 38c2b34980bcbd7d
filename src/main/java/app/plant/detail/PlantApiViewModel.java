/*
 * Only holds the plant API from ViewHelper; StatusObserver reports through its inherited flag and
 * text.
 */
package app.plant.detail;

import app.base.BaseViewModel;
import app.view.ViewHelper;
import com.britevio.sdk.plant.PlantApi;

public class PlantApiViewModel extends BaseViewModel {

    public PlantApi api;

    public PlantApiViewModel() {
        api = ViewHelper.providePlantApi();
    }

}
