/*
 * Shows each string emitted for the add-power-station screen as a toast, through the activity's
 * showToast, with the text unchanged.
 */
package app.plant.callbacks;

import com.britevio.plant.ui.AddPowerStationActivity;
import androidx.lifecycle.Observer;

public class AddPowerStationSnObserver implements Observer {
    public final AddPowerStationActivity activity;

    public AddPowerStationSnObserver(AddPowerStationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        String sn = (String) value;
        activity.showToast(sn);
    }
}
