/*
 * Shows every message string it receives as a toast on the DeviceSettingActivity passed to its
 * constructor.
 */
package app.plant.callbacks;

import com.britevio.plant.ui.DeviceSettingActivity;
import androidx.lifecycle.Observer;

public class DeviceSettingMessageObserver implements Observer<String> {
    public final DeviceSettingActivity activity;

    public DeviceSettingMessageObserver(DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String message) {
        activity.showToast(message);
    }
}
