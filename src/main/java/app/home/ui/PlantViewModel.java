/*
 * View model holding a plant API handle, which ViewHelper supplies when the model is constructed.
 */
package app.home.ui;

import com.britevio.sdk.plant.PlantApi;

import app.base.BaseViewModel;
import app.view.ViewHelper;

public class PlantViewModel extends BaseViewModel {


    public PlantApi plantApi;

    public PlantViewModel() {
        this.plantApi = ViewHelper.providePlantApi();
    }
}
