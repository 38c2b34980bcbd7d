/*
 * Shows each observed message as a toast on the add-plant page through the page's showToast
 * method.
 */
package app.plant.callbacks;

import androidx.lifecycle.Observer;

import com.britevio.plant.ui.AddPlantOneActivity;

public class AddPlantToastObserver implements Observer<String> {
    public final AddPlantOneActivity activity;

    public AddPlantToastObserver(AddPlantOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String message) {
        activity.showToast(message);
    }
}
