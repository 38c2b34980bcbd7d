package app.plant.callbacks;

import com.britevio.plant.ui.EditPlantTwoActivity;

/**
 * Shows the received string verbatim as a toast.
 */
public class EditPlantTwoSnObserver implements c.p.t {
    public final EditPlantTwoActivity activity;

    public EditPlantTwoSnObserver(EditPlantTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object value) {
        String sn = (String) value;
        activity.showToast(sn);
    }
}
