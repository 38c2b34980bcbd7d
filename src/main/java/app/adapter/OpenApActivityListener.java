/*
 * Opens the AP network configuration screen for the tapped device. It passes the device's
 * description as "ip" and the already trimmed serial name.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.britevio.netconf.ui.ap.Ap600To800Activity;

/**
 * OnClickListener for opening AP network configuration activity.
 */
public class OpenApActivityListener implements View.OnClickListener {
    public final DeviceSelectionAdapter adapter;
    public final int position;
    public final String serialName;

    public OpenApActivityListener(DeviceSelectionAdapter adapter, int position, String serialName) {
        this.adapter = adapter;
        this.position = position;
        this.serialName = serialName;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, Ap600To800Activity.class);
        String ip = this.adapter.deviceList.get(this.position).description;
        // A null description is sent as an empty string, so the "ip" extra is always a String.
        intent.putExtra("ip", ip != null ? ip : "");
        intent.putExtra("serialName", this.serialName);
        this.adapter.context.startActivity(intent);
    }
}
