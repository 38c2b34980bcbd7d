package app.plant.detail;

import app.base.BaseViewModel;
import app.view.ViewHelper;
import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.model.AlertsDataModel;

/**
 * Holds alertsData for AlertsObserver to fill. This class sends no request itself.
 */
public class AlertsViewModel extends BaseViewModel {
    public c.p.s<AlertsDataModel> alertsData;
    public PlantApi plantApi;

    public AlertsViewModel() {
        alertsData = new c.p.s<>();

        plantApi = ViewHelper.providePlantApi();
    }
}
