package app.plant.callbacks;

import com.britevio.plant.ui.DeviceSettingActivity;

public class DeviceSettingMessageObserver implements c.p.t<String> {
    public final DeviceSettingActivity activity;

    public DeviceSettingMessageObserver(DeviceSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Every emitted message is shown as a toast, passed through unchanged.
     */
    @Override
    public void a(String message) {
        activity.showToast(message);
    }
}
