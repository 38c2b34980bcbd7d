/*
 * After device discovery, closes the loading dialog and, on a true flag, either offers an upgrade
 * through a reminder dialog or shows the fragment's mode-0 success dialog.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;
import app.dialog2.ReminderDialog;
import app.netconf.model.HostInfo;
import com.britevio.iaq.R;

public class DiscoverUpgradeObserver implements Observer<Boolean> {
    public final AddWifiFragment fragment;

    public DiscoverUpgradeObserver(AddWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean flag){
        LoadingDialog.dismissLoading();
        if (flag){
            // With no hosts at all, the success dialog is shown once.
            if (fragment.hostInfos.size()>0){
                // Hosts are checked in order: each unconnected host before the first connected one
                // calls showSucceedDialogMode0, and the first connected host opens the upgrade
                // reminder and ends the loop.
                for (HostInfo item : fragment.hostInfos){
                    if (item.connected){
                        ReminderDialog.getInstanceWithCancel(fragment.getActivity(), fragment.getResources().getString(R.string.netconf_discover_upgradable_devices),
                                fragment.getResources().getString(R.string.netconf_upgrade), fragment.getResources().getString(R.string.netconf_cancel),
                                new Update33DListener(this)).show();

                        break;
                    } else {
                        AddWifiFragment.showSucceedDialogMode0(fragment);
                    }
                }
            } else {
                AddWifiFragment.showSucceedDialogMode0(fragment);
            }

        }
    }
}
