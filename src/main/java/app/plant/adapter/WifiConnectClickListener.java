/*
 * Handles a tap on a WifiSnAdapter row that opens the Wi-Fi picker for that row. When Wi-Fi is off
 * it shows a reminder dialog whose settings action is a WifiSettingsListener. When Wi-Fi is on it
 * shows the fragment's single SelectWifiDialog after telling it the row index.
 */
package app.plant.adapter;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;

import com.britevio.iaq.R;

import app.plant.callback.Selectable;
import app.plant.dialog.SelectWifiDialog;
import app.plant.overview.AddWifiFragment;
import app.plant.overview.WifiSettingsListener;
import app.dialog2.ReminderDialog;

// 引导网关-点击 可以弹出wifi列表的Listener
public class WifiConnectClickListener implements View.OnClickListener {
    public final WifiSnAdapter owner;
    public final int position;

    public WifiConnectClickListener(WifiSnAdapter owner, int pos) {
        this.owner = owner;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        // Rows in status 1 or 3 ignore taps.
        if (owner.snItems.get(position).status == 1 || owner.snItems.get(position).status == 3) return;
        Selectable callback = owner.snCallback;
        final int position = this.position;
        AddWifiFragment frag = (AddWifiFragment) callback;
        WifiManager wifiManager = (WifiManager)
                frag.requireActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            // The dialog is created once and kept on the fragment, so every later tap reuses the
            // same instance.
            if (frag.selectWifiDialog == null) {
                frag.selectWifiDialog = new SelectWifiDialog(frag);
            }
            // A DialogFragment that is already added cannot be shown again, so the added, visible
            // and removing checks come before show.
            if (!frag.selectWifiDialog.isAdded() && !frag.selectWifiDialog.isVisible()) {
                SelectWifiDialog selectWifiDialog = frag.selectWifiDialog;
                if (!selectWifiDialog.isRemoving()) {
                    // selectedIndex is set before show so the dialog knows which row to fill.
                    // Nothing happens if isAdded(), isVisible() or isRemoving() is true.
                    selectWifiDialog.selectedIndex = position;
                    // The dialog is shown through the activity's fragment manager under the tag
                    // "android".
                    selectWifiDialog.show(frag.requireActivity().getSupportFragmentManager(), "android");
                }
            }
        } else {
            app.dialog2.BaseDialog dialog = ReminderDialog.getInstanceWithCancel(frag.requireActivity(),
                    frag.getResources().getString(R.string.netconf_please_connect_wifi_network),
                    frag.getResources().getString(R.string.netconf_settings),
                    frag.getResources().getString(R.string.netconf_cancel),
                    new WifiSettingsListener(frag));
            dialog.show();
        }
    }
}
