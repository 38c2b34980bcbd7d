/*
 * Closes the shared loading dialog on every change of the observed flag; the device-setting page
 * given to the constructor is not kept.
 */
package app.plant.callbacks;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;
import com.britevio.plant.ui.DeviceSettingActivity;

public class DeviceSettingDismissObserver implements Observer<Boolean> {
    public DeviceSettingDismissObserver(DeviceSettingActivity activity) {
        super();
    }

    @Override
    public void onChanged(Boolean value) {
        LoadingDialog.dismissLoading();
    }
}
