/*
 * Observer for one device step in ConfigureNetworkActivity. On true it reads the ssid and password
 * extras from the intent, builds a bullet mask, and sends all three through the view model's
 * netApi.setConfigThree with "STA" and "1000", subscribing a SetupDoneObserver. On false it marks
 * the current item with state 2 and moves on to the next index.
 */
package app.netconf.ui;

import com.britevio.netconf.ui.ConfigureNetworkActivity;
import com.britevio.sdk.net.AndroidObservable;

import app.setup.NetConfigViewModel;
import app.setup.SetupDoneObserver;
import app.view.ViewHelper;
import androidx.lifecycle.Observer;

public class WifiConfigCallback implements Observer {
    public final ConfigureNetworkActivity activity;

    public WifiConfigCallback(ConfigureNetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object result) {
        if ((Boolean) result) {
            NetConfigViewModel vm = activity.configViewModel;
            String ssid = activity.getIntent().getStringExtra("ssid");
            String pwd = activity.getIntent().getStringExtra("password");
            // one bullet more than the password has characters
            String masked = "\u2022";
            // An 8-character password gives 9 bullets. The password extra must be present, because
            // pwd.length() is read on every pass.
            for (int i = 0; i < pwd.length(); i++) {
                masked = ViewHelper.concat(masked, "\u2022");
            }
            AndroidObservable.create(vm.netApi.setConfigThree(ssid, pwd, masked, "STA", "1000"))
                    .subscribe(new SetupDoneObserver(vm));
        } else {
            activity.deviceAdapter.setItemState(activity.currentIndex, 2);
            activity.connectDevice(activity.currentIndex + 1);
        }
    }
}
