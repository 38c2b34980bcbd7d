/*
 * Lists found Wi-Fi profiles, each with its SSID, its password text and a checkbox the user ticks
 * to pick profiles. Binding sets the checkbox from each profile's enabled field. WifiCheckListener
 * writes changes straight back to that field, so items carries the selection.
 */
package app.setup.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britevio.iaq.R;

import app.netconf.model.WifiProfile;
import app.view.ViewHelper;

import java.util.List;

public class WifiSearchAdapter extends RecyclerView.Adapter {
    public List<WifiProfile> items;

    public WifiSearchAdapter(List<WifiProfile> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建Item视图
        View view = ViewHelper.inflateLayout(parent, R.layout.item_search_wifi, parent, false);
        return new WifiSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 绑定数据到Item视图
        WifiSearchViewHolder viewHolder = (WifiSearchViewHolder) holder;
        viewHolder.serialNameText.setText(items.get(position).getSsid());
        viewHolder.deviceTypeText.setText(items.get(position).getPassword());
        // The old listener is removed before setChecked; otherwise a recycled holder's listener,
        // still holding its earlier position, would copy this row's state into another profile.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(items.get(position).enabled);
        // position is fixed at bind time; the listener is replaced each time the row is bound
        // again.
        viewHolder.checkBox.setOnCheckedChangeListener(new WifiCheckListener(this, position)); //选中状态改变
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // ViewHolder类，用于缓存Item视图中的子视图
    public class WifiSearchViewHolder extends RecyclerView.ViewHolder {
        public TextView serialNameText;
        public TextView deviceTypeText;
        public CheckBox checkBox;

        public WifiSearchViewHolder(View itemView) {
            super(itemView);
            serialNameText = itemView.findViewById(R.id.serialName);
            deviceTypeText = itemView.findViewById(R.id.deviceType);
            checkBox = itemView.findViewById(R.id.intoCheckBox);
        }
    }
}
