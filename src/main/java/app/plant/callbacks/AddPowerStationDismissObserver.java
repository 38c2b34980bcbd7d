/*
 * Hides the shared loading dialog for every value emitted on the add-power-station screen,
 * whatever the Boolean holds.
 */
package app.plant.callbacks;

import app.dialog2.LoadingDialog;
import com.britevio.plant.ui.AddPowerStationActivity;
import androidx.lifecycle.Observer;

public class AddPowerStationDismissObserver implements Observer {
    public AddPowerStationDismissObserver(AddPowerStationActivity activity) {

    }

    @Override
    public void onChanged(Object value) {
        Boolean isDone = (Boolean) value;
        LoadingDialog.dismissLoading();
    }
}
