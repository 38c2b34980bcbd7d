/*
 * Shows each string emitted for the second add-plant screen as a toast, through the activity's
 * showToast, with the text unchanged.
 */
package app.plant.callbacks;

import com.britevio.plant.ui.AddPlantTwoActivity;
import androidx.lifecycle.Observer;

public class AddPlantTwoSnObserver implements Observer {
    public final AddPlantTwoActivity activity;

    public AddPlantTwoSnObserver(AddPlantTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        String sn = (String) value;
        activity.showToast(sn);
    }
}
