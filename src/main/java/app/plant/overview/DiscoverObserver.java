package app.plant.overview;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;
import app.dialog2.ReminderDialog;
import app.netconf.model.HostInfo;

import com.britevio.iaq.R;

public class DiscoverObserver implements Observer {

    public final AddWifiFragment fragment;

    public DiscoverObserver(AddWifiFragment fragment) {
        this .fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // false only closes loading.
        boolean b = (boolean) o;
        LoadingDialog.dismissLoading();
        if (b) {
            // addType 0 continues setup. Any other value closes the activity after discovery.
            if (fragment.addType == 0) {
                if (fragment.hostInfos.size() > 0) {
                    // The first connected host prompts for an upgrade and returns.
                    // showSucceedDialogMode1 runs once for each unconnected host checked before it.
                    for (HostInfo info: fragment.hostInfos) {
                        if (info.connected) {
                            ReminderDialog.getInstanceWithCancel(fragment.requireActivity(), fragment.getResources().getString(R.string.netconf_discover_upgradable_devices), fragment.getResources().getString(R.string.netconf_upgrade), fragment.getResources().getString(R.string.netconf_cancel), new UpgradeDialogListener(this)).show();
                            return;
                        }
                        AddWifiFragment.showSucceedDialogMode1(fragment);
                    }
                } else {
                    AddWifiFragment.showSucceedDialogMode1(fragment);
                }
            } else
                fragment.requireActivity().finish();
        }
    }
}
