package app.plant.callbacks;

import app.dialog2.LoadingDialog;
import com.britevio.plant.ui.AddPowerStationActivity;

/**
 * Closes the loading dialog whatever Boolean value arrives.
 */
public class AddPowerStationDismissObserver implements c.p.t {
    public AddPowerStationDismissObserver(AddPowerStationActivity activity) {

    }

    @Override
    public void a(Object value) {
        Boolean isDone = (Boolean) value;
        LoadingDialog.dismissLoading();
    }
}
