/*
 * Observer that ignores the posted value, marks the current device item in
 * ConfigureNetworkActivity with state 1 and starts connecting the next index. WifiConfigCallback's
 * false branch does the same with state 2.
 */
package app.netconf.ui;

import com.britevio.netconf.ui.ConfigureNetworkActivity;
import androidx.lifecycle.Observer;

public class StepAdvanceCallback implements Observer {
    public final ConfigureNetworkActivity activity;

    public StepAdvanceCallback(ConfigureNetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object isGood) {
        activity.deviceAdapter.setItemState(activity.currentIndex, 1);
        activity.connectDevice(activity.currentIndex + 1);
    }
}
