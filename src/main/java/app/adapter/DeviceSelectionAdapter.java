/*
 * Lists DeviceInfo entries, showing each title and a serial name cut from the device name. Titles
 * also decide which rows show an arrow image and what a tap does. BDS-1000 and BDH-800 rows open
 * device settings through OpenDeviceSettingsListener, and BDM-800 rows open the AP screen through
 * OpenApActivityListener. The stored context and list are public so those listeners can read the
 * tapped entry and start activities.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.DeviceInfo;

import com.britevio.iaq.R;

import java.util.ArrayList;

/**
 * Adapter for device selection RecyclerView.
 * Device clicks are handled by separate listener classes.
 */
public class DeviceSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used by the click listeners to build intents and start activities.
     */
    public Context context;
    public ArrayList<DeviceInfo> deviceList;

    public DeviceSelectionAdapter(Context context, ArrayList<DeviceInfo> deviceList) {
        this.context = context;
        this.deviceList = deviceList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceViewHolder(app.view.ViewHelper.inflateLayout(parent, R.layout.item_select_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        DeviceViewHolder deviceHolder = (DeviceViewHolder) holder;
        deviceHolder.deviceTypeText.setText(deviceList.get(position).getTitle());

        // If the name has no dash, indexOf gives -1 and substring(0) keeps the whole name. After
        // that every "NEP" is removed. So "NEP-3BC00ABC" becomes "3BC00ABC" and "NEPA0C12345"
        // becomes "A0C12345".
        int dashIndex = deviceList.get(position).getName().indexOf("-");
        final String serialName = deviceList.get(position).getName().substring(dashIndex + 1).replace("NEP", "");
        deviceHolder.serialNameText.setText(serialName);

        // A row with an empty title hides its whole frame. GONE also takes it out of the layout
        // space.
        if (deviceList.get(position).getTitle().isEmpty()) {
            deviceHolder.frameLayout.setVisibility(View.GONE);
        } else {
            deviceHolder.frameLayout.setVisibility(View.VISIBLE);
        }

        // The arrow shows only for the three titles that get a click listener below. INVISIBLE
        // keeps its space so the other row views stay aligned.
        if (deviceList.get(position).getTitle().equals("BDS-1000") ||
            deviceList.get(position).getTitle().equals("BDH-800") ||
            deviceList.get(position).getTitle().equals("BDM-800")) {
            deviceHolder.intoImage.setVisibility(View.VISIBLE);
        } else {
            deviceHolder.intoImage.setVisibility(View.INVISIBLE);
        }

        // Holders are recycled, so the old listener is cleared first. Otherwise a row with another
        // title could still open the previous row's device.
        deviceHolder.frameLayout.setOnClickListener(null);
        if (deviceList.get(position).getTitle().equals("BDS-1000") ||
            deviceList.get(position).getTitle().equals("BDH-800")) {
            deviceHolder.frameLayout.setOnClickListener(new OpenDeviceSettingsListener(this, position, serialName));
        }

        // The titles are distinct, so at most one of the two listener branches runs for a row.
        if (deviceList.get(position).getTitle().equals("BDM-800")) {
            deviceHolder.frameLayout.setOnClickListener(new OpenApActivityListener(this, position, serialName));
        }
    }

    @Override
    public int getItemCount() {
        return this.deviceList.size();
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public TextView deviceTypeText;
        public TextView serialNameText;
        public FrameLayout frameLayout;
        public ImageView intoImage;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            deviceTypeText = itemView.findViewById(R.id.deviceType);
            serialNameText = itemView.findViewById(R.id.serialName);
            frameLayout = itemView.findViewById(R.id.frameLayout);
            intoImage = itemView.findViewById(R.id.intoImageView);
        }
    }
}
