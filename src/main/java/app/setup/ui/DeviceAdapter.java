/*
 * Binds each DeviceInfo to a row that shows its name and version. A click starts
 * ConfigFunctionChooseActivity with the device's model as the "ip" extra and its name as
 * "serialName".
 */
package app.setup.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britevio.iaq.R;
import com.britevio.netconf.ui.ConfigFunctionChooseActivity;

import app.netconf.model.DeviceInfo;
import app.view.ViewHelper;

import java.util.ArrayList;

/**
 * Devices found on the LAN (model holds the IP, name the module name, version the model text). A
 * row click opens the device's function menu.
 */
public class DeviceAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Held by reference, not copied: the owner adds to this list and has to notify the adapter
     * before rows change.
     */
    public ArrayList<DeviceInfo> items;

    public DeviceAdapter(Context context, ArrayList<DeviceInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewHelper.inflateLayout(parent, R.layout.item_config_device, parent, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
        final DeviceInfo device = items.get(position);
        viewHolder.serialNameText.setText(device.name);
        viewHolder.deviceTypeText.setText(device.version);
        // A new listener on each bind captures this position's device, so a recycled row opens the
        // device it now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ConfigFunctionChooseActivity.class);
                // model carries the device's IP address here.
                intent.putExtra("ip", device.model);
                intent.putExtra("serialName", device.name);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size on every call.
        return items.size();
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public TextView serialNameText;
        public TextView deviceTypeText;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            serialNameText = itemView.findViewById(R.id.serialName);
            deviceTypeText = itemView.findViewById(R.id.deviceType);
        }
    }
}
