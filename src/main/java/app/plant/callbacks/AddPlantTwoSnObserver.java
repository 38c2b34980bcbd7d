package app.plant.callbacks;

import com.britevio.plant.ui.AddPlantTwoActivity;

/**
 * Shows the received string verbatim as a toast.
 */
public class AddPlantTwoSnObserver implements c.p.t {
    public final AddPlantTwoActivity activity;

    public AddPlantTwoSnObserver(AddPlantTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object value) {
        String sn = (String) value;
        activity.showToast(sn);
    }
}
