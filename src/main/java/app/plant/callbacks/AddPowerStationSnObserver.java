package app.plant.callbacks;

import com.britevio.plant.ui.AddPowerStationActivity;

/**
 * Shows the received string verbatim as a toast.
 */
public class AddPowerStationSnObserver implements c.p.t {
    public final AddPowerStationActivity activity;

    public AddPowerStationSnObserver(AddPowerStationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object value) {
        String sn = (String) value;
        activity.showToast(sn);
    }
}
