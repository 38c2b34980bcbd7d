/*
 * Renders WifiProfile rows with a shortened SSID, the profile's password text and a checkbox for
 * its enabled flag. A click on the checkbox toggles the flag through WifiItemClickListener.
 */
package app.plant.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britevio.iaq.R;

import java.util.List;

import app.netconf.model.WifiProfile;
import app.view.ViewHelper;

public class WifiListAdapter extends RecyclerView.Adapter {
    public List<WifiProfile> wifiItems;

    public WifiListAdapter(List<WifiProfile> wifiItems) {
        this.wifiItems = wifiItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WifiListViewHolder(ViewHelper.inflateLayout(parent, R.layout.item_search_at_wifi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WifiListViewHolder wifiListViewHolder = (WifiListViewHolder) holder;
        WifiProfile wifiItem = wifiItems.get(position);
        // The replacements run in order over every occurrence, not just a prefix: "MI-NEP5"
        // becomes "NEP5", then "5", and "NEP-Office" becomes "Office".
        String name = wifiItem.getSsid()
                .replace("MI-", "")
                .replace("NEP-", "")
                .replace("NEP","");
        wifiListViewHolder.nameText.setText(name);
        wifiListViewHolder.typeText.setText(wifiItem.getPassword());
        // The state is set before the click listener is attached. A click listener, unlike a
        // change listener, does not fire on this programmatic setChecked.
        wifiListViewHolder.checkBox.setChecked(wifiItem.enabled);
        // Each bind creates a listener that holds this profile object and position.
        wifiListViewHolder.checkBox.setOnClickListener(new WifiItemClickListener(this, wifiItem, position));
        int itemLen = wifiItems.size();
        // Only the last row hides its bottom divider: with 3 items, position 2 hides it while 0
        // and 1 show it.
        wifiListViewHolder.bottomLink.setVisibility(position == itemLen - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return wifiItems.size();
    }

    public class WifiListViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText; // serial name
        public TextView typeText;
        public CheckBox checkBox;
        public View bottomLink;

        public WifiListViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.serialName);
            typeText = itemView.findViewById(R.id.deviceType);
            checkBox = itemView.findViewById(R.id.intoCheckBox);
            bottomLink = itemView.findViewById(R.id.bottLink);
            FrameLayout frameLayout = itemView.findViewById(R.id.frameLayout);
        }
    }
}
