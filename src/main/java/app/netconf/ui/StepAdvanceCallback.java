package app.netconf.ui;

import com.britevio.netconf.ui.ConfigureNetworkActivity;

public class StepAdvanceCallback implements c.p.t {
    public final ConfigureNetworkActivity activity;

    public StepAdvanceCallback(ConfigureNetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object isGood) {
        // The value is ignored: the current item is always marked with state 1, then the next
        // index is connected.
        activity.deviceAdapter.updateItemState(activity.currentIndex, 1);
        activity.connectDevice(activity.currentIndex + 1);
    }
}
