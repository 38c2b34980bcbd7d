/*
 * Forwards each message posted to the observed string value to the add-device page, which shows it
 * as a toast through its own showToast.
 */
package app.plant.callbacks;

import androidx.lifecycle.Observer;

import com.britevio.plant.ui.AddDeviceActivity;

public class AddDeviceToastObserver implements Observer<String> {
    public final AddDeviceActivity activity;

    public AddDeviceToastObserver(AddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String message) {
        activity.showToast(message);
    }
}
