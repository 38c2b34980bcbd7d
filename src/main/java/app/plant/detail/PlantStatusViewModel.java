/*
 * Carries the PlantApi for status requests; PlantStatusObserver reports results in inherited
 * flagData and textData.
 */
package app.plant.detail;

import com.britevio.sdk.plant.PlantApi;

import app.base.BaseViewModel;
import app.view.ViewHelper;

public class PlantStatusViewModel extends BaseViewModel{
    public PlantApi plantApi = ViewHelper.providePlantApi();
}
