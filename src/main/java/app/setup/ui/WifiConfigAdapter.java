/*
 * Shows Wi-Fi profiles being configured; each row has the SSID, the password text and a status
 * indicator. The profile's channel field holds the status. setItemState writes it and redraws the
 * list, and binding turns it into either a spinner or one of three icons. A final SSID pattern
 * check can then hide the indicator for certain names.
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

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WifiConfigAdapter extends RecyclerView.Adapter {
    public List<WifiProfile> items;

    public WifiConfigAdapter(List<WifiProfile> items) {
        this.items = items;
    }

    /**
     * state is stored in channel and read back in onBindViewHolder, e.g. 2 selects the ic_failure
     * icon; notifyDataSetChanged rebinds every row, not only this position.
     */
    public void setItemState(int position, int state) {
        items.get(position).channel = state;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建Item视图
        View view = ViewHelper.inflateLayout(parent, R.layout.item_config_wifi, parent, false);
        return new WifiConfigViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 绑定数据到Item视图
        WifiConfigViewHolder viewHolder = (WifiConfigViewHolder) holder;
        viewHolder.serialNameText.setText(items.get(position).getSsid());
        viewHolder.deviceTypeText.setText(items.get(position).getPassword());
        // Defaults are reset first so a recycled holder does not keep a spinner or hidden icon
        // from the row it showed earlier.
        viewHolder.statusIcon.setVisibility(View.VISIBLE);
        viewHolder.progressBar.setVisibility(View.GONE);
        // 0 swaps the icon for the progress bar; -1, 1 and 2 each pick a background drawable for
        // the icon.
        switch (items.get(position).channel) {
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
        // Whole-string match: optional prefix MI-, NEP- or NEP, then 86C or 86c, then exactly five
        // hex digits, e.g. "NEP-86C1234A".
        Matcher match0 = Pattern.compile("(MI-|NEP-|NEP|)(86C|86c)[0-9A-Fa-f]{5}").matcher(items.get(position).getSsid());
        if (match0.matches()) {
            // Same shape, but the fifth hex digit must be 0, F or f. "NEP-86C1234A" fails this
            // check, so its row shows neither icon nor progress bar, while "NEP-86C1234F" keeps
            // them. SSIDs that fail the first pattern keep the state set above.
            Matcher match1 = Pattern.compile("(MI-|NEP-|NEP|)(86C|86c)[0-9A-Fa-f]{4}(0|F|f)").matcher(items.get(position).getSsid());
            if (!match1.matches()) {
                viewHolder.statusIcon.setVisibility(View.GONE);
                viewHolder.progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<WifiProfile> getItems() {
        // Creates an empty list the first time when none was given, so callers never get null.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    // ViewHolder类，用于缓存Item视图中的子视图
    public class WifiConfigViewHolder extends RecyclerView.ViewHolder {
        public TextView serialNameText;
        public TextView deviceTypeText;
        public ImageView statusIcon;
        public ProgressBar progressBar;

        public WifiConfigViewHolder(View itemView) {
            super(itemView);
            serialNameText = itemView.findViewById(R.id.serialName);
            deviceTypeText = itemView.findViewById(R.id.deviceType);
            statusIcon = itemView.findViewById(R.id.intoCheckBox);
            progressBar = itemView.findViewById(R.id.underwayProgressBar);
        }
    }
}
