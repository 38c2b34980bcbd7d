/*
 * Fills the AT device list once loading ends. It closes the loading dialog and binds a
 * deduplicated copy of the activity's deviceList to atRecyclerView.
 */
package app.device.sync;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DeviceSelectionAdapter;

import com.britevio.config.ui.SelectATDeviceActivity;
import com.britevio.iaq.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class DeviceListLoader implements Runnable {
    public final SelectATDeviceActivity activity;

    public DeviceListLoader(SelectATDeviceActivity selectATDeviceActivity) {
        this.activity = selectATDeviceActivity;
    }

    @Override
    public void run() {
        this.activity.loadingDialog.cancel();
        // Drop duplicate devices while keeping their order
        ArrayList arrayList = new ArrayList(new LinkedHashSet(this.activity.deviceList));
        RecyclerView recyclerView = this.activity.findViewById(R.id.atRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        recyclerView.setAdapter(new DeviceSelectionAdapter(this.activity, arrayList));
    }
}
