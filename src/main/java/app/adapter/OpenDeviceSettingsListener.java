/*
 * Opens the function selection screen for the tapped device. Flags in the intent, derived from the
 * device's name and title, tell that screen which options to show.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.britevio.config.ui.FunctionSelectionActivity;

/**
 * OnClickListener for opening the function selection screen of a device.
 */
public class OpenDeviceSettingsListener implements View.OnClickListener {
    public final DeviceSelectionAdapter adapter;
    public final int position;
    public final String serialName;

    public OpenDeviceSettingsListener(DeviceSelectionAdapter adapter, int position, String serialName) {
        this.adapter = adapter;
        this.position = position;
        this.serialName = serialName;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, FunctionSelectionActivity.class);
        String deviceName = this.adapter.deviceList.get(this.position).getName();
        // isShowTime is set when the name matches either pattern: a prefix of "MI-", "NEP-" or
        // "NEP", then "A0C" or "3BC", then five hex digits.
        intent.putExtra("isShowTime", app.view.ViewHelper.matchesRegex("(MI-|NEP-|NEP)A0C[0-9A-Fa-f]{5}", deviceName) || app.view.ViewHelper.matchesRegex("(MI-|NEP-|NEP)3BC[0-9A-Fa-f]{5}", deviceName));
        String ip = this.adapter.deviceList.get(this.position).description;
        intent.putExtra("ip", ip != null ? ip : "");
        intent.putExtra("serialName", this.serialName);
        // The adapter attaches this listener only for BDS-1000 and BDH-800 titles, so exactly one
        // of these two flags is true.
        intent.putExtra("isShowBatteryScheduling", this.adapter.deviceList.get(this.position).getTitle().equals("BDS-1000"));
        intent.putExtra("isShowInverterScheduling", this.adapter.deviceList.get(this.position).getTitle().equals("BDH-800"));
        this.adapter.context.startActivity(intent);
    }
}
