/*
 * Shows each observed message as a toast on the edit-plant page through the page's showToast
 * method.
 */
package app.plant.callbacks;

import androidx.lifecycle.Observer;

import com.britevio.plant.ui.EditPlantOneActivity;

public class EditPlantToastObserver implements Observer<String> {
    public final EditPlantOneActivity activity;

    public EditPlantToastObserver(EditPlantOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String message) {
        activity.showToast(message);
    }
}
