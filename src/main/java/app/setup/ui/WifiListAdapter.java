/*
 * Binds WifiProfile rows for the continuity check: ssid as the name, password as the device type
 * and bssid as the IP. A status icon or a spinner is chosen from priority. Rows are redrawn from
 * the shared list, so the owner changes priority and notifies the adapter to move a row through
 * its states.
 */
package app.setup.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britevio.iaq.R;

import app.netconf.model.WifiProfile;
import app.view.ViewHelper;

import java.util.List;

/**
 * Devices of the continuity check: the profile's priority field carries the row state (-1 wait, 0
 * busy, 1 found, 2 not found) and bssid the IP it was found at.
 */
public class WifiListAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference; the profiles in it are read afresh on every bind.
     */
    public List<WifiProfile> items;

    public WifiListAdapter(List<WifiProfile> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewHelper.inflateLayout(parent, R.layout.item_check_wifi, parent, false);
        return new WifiListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WifiListViewHolder viewHolder = (WifiListViewHolder) holder;
        viewHolder.serialNameText.setText(items.get(position).getSsid());
        // password carries the device model here.
        viewHolder.deviceTypeText.setText(items.get(position).getPassword());
        // bssid carries the IP the device was found at.
        viewHolder.deviceIpText.setText(items.get(position).getBssid());
        // Defaults are set first, icon shown and spinner hidden, because a recycled holder may
        // still show an earlier row's busy spinner.
        viewHolder.statusIcon.setVisibility(View.VISIBLE);
        viewHolder.progressBar.setVisibility(View.GONE);
        // 0 swaps the icon for the spinner; -1, 1 and 2 keep the icon and set its image. Any other
        // value leaves the icon shown without setting a new image in this bind.
        switch (items.get(position).priority) {
            case 0:
                viewHolder.statusIcon.setVisibility(View.GONE);
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                break;
            case -1:
                viewHolder.statusIcon.setBackgroundResource(R.drawable.ic_await);
                break;
            case 1:
                viewHolder.statusIcon.setBackgroundResource(R.drawable.ic_plant_radio_t);
                break;
            case 2:
                viewHolder.statusIcon.setBackgroundResource(R.drawable.ic_failure);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class WifiListViewHolder extends RecyclerView.ViewHolder {
        public TextView serialNameText;
        public TextView deviceTypeText;
        public TextView deviceIpText;
        public ImageView statusIcon;
        public ProgressBar progressBar;

        public WifiListViewHolder(View itemView) {
            super(itemView);
            serialNameText = itemView.findViewById(R.id.serialName);
            deviceTypeText = itemView.findViewById(R.id.deviceType);
            deviceIpText = itemView.findViewById(R.id.deviceIP);
            statusIcon = itemView.findViewById(R.id.intoCheckBox);
            progressBar = itemView.findViewById(R.id.underwayProgressBar);
        }
    }
}
