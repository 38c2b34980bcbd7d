/*
 * Shows each message string published to it as a toast on the ChoosePlantActivity it was built
 * with.
 */
package app.plant.callbacks;

import com.britevio.plant.ui.ChoosePlantActivity;
import androidx.lifecycle.Observer;

public class ChoosePlantMessageObserver implements Observer<String> {
    public final ChoosePlantActivity activity;

    public ChoosePlantMessageObserver(ChoosePlantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String message) {
        activity.showToast(message);
    }
}
