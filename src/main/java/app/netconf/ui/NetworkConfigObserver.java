/*
 * Reacts to the result of configuring one device. true starts setConfigTow through
 * AndroidObservable with an InitPageObserver on the view model. false marks the current list item
 * with state 2 and moves on to the next index.
 */
package app.netconf.ui;

import androidx.lifecycle.Observer;

import app.setup.InitPageObserver;
import app.setup.NetConfigViewModel;

import com.britevio.netconf.ui.ConfigureNetworkActivity;
import com.britevio.sdk.net.AndroidObservable;

public class NetworkConfigObserver implements Observer<Boolean> {
    public final ConfigureNetworkActivity activity;

    public NetworkConfigObserver(ConfigureNetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean result) {
        // A null result throws on unboxing.
        if (result) {
            NetConfigViewModel configViewModel = activity.configViewModel;
            AndroidObservable.create(configViewModel.netApi.setConfigTow())
                    .subscribe(new InitPageObserver(configViewModel));
        } else {
            activity.deviceAdapter.setItemState(activity.currentIndex, 2);
            // 继续下一个设备
            activity.connectDevice(activity.currentIndex + 1);
        }
    }
}
