/*
 * Shows each string emitted for the second edit screen as a toast, through the activity's
 * showToast, with the text unchanged.
 */
package app.plant.callbacks;

import com.britevio.plant.ui.EditPlantTwoActivity;
import androidx.lifecycle.Observer;

public class EditPlantTwoSnObserver implements Observer {
    public final EditPlantTwoActivity activity;

    public EditPlantTwoSnObserver(EditPlantTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        String sn = (String) value;
        activity.showToast(sn);
    }
}
