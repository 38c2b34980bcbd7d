/*
 * Click handler for the search dialog's OK button. It turns the enabled WifiProfile entries into
 * DeviceItem rows and adds them to the AddWifiFragment's list. It then asks that fragment's view
 * model to check their sids under the selected plant. Nothing is added or checked until a scan has
 * finished and the dialog has a callback, but the dialog closes either way.
 */
package app.plant.dialog;

import android.view.View;

import com.britevio.sdk.plant.model.ListSelectDataModel;

import app.netconf.model.WifiProfile;
import app.plant.model.DeviceItem;
import app.plant.overview.AddWifiFragment;

import java.util.ArrayList;

public class WifiOkClickListener implements View.OnClickListener {
    public final SearchWifiDialog dialog;

    public WifiOkClickListener( SearchWifiDialog dialog ) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if( null != dialog.adapter && null != dialog.callback) {
            ArrayList<DeviceItem> deviceItems = new ArrayList<>();
            for( WifiProfile w : dialog.adapter.wifiItems) {
                if( w.enabled ) {
                    DeviceItem deviceItem = new DeviceItem();
                    // Entries whose connection type is AT start checked with status 1; any other
                    // type starts unchecked with status -1.
                    deviceItem.checked = w.getConnectionType().equals("AT");
                    deviceItem.status = w.getConnectionType().equals("AT") ? 1 : -1;
                    deviceItem.address = w.getSsid();
                    deviceItem.sn = w.getBssid();
                    deviceItem.name = w.getConnectionType();
                    deviceItem.type = 0;
                    // The sid is the SSID with MI-, then NEP-, then NEP removed, so MI-1A2B3C4D
                    // gives 1A2B3C4D. NEP- is removed before NEP so no dash is left behind.
                    deviceItem.sid = w.getSsid().replace("MI-", "").replace("NEP-", "").replace("NEP","");
                    deviceItems.add(deviceItem);
                }
            }
            // Expects the dialog's callback to be an AddWifiFragment, which owns the device list
            // and the view model.
            AddWifiFragment fragment = (AddWifiFragment) dialog.callback;
            fragment.wifiSnAdapter.addDevices(deviceItems);
            ArrayList<String> sids = new ArrayList<>();
            for( DeviceItem deviceItem : deviceItems) {
                sids.add(deviceItem.getSid());
            }
            ListSelectDataModel.Lists selectedPlant = fragment.selectedPlant;
            // With no plant selected, the plant id comes from the "sid" extra of requireActivity()'s intent.
            fragment.checkSnViewModel.checkSn(
                    selectedPlant == null ? fragment.requireActivity().getIntent().getStringExtra("sid") : selectedPlant.getSid(),
                    "wifi",
                    sids );
        }
        dialog.dismiss();
    }
}
