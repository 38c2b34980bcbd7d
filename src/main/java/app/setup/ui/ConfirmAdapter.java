/*
 * Shows a read-only list of setup values for the user to confirm. Each row is one
 * SetupValueRequestModel.DataList with a title and a value. onCreateViewHolder inflates
 * item_dialogr_confirm, and ConfirmViewHolder looks up the two text views. onBindViewHolder then
 * fills those views from the item at the row's position. Rows whose input type is not "input"
 * replace the value text with a word for on or off.
 */
package app.setup.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britevio.iaq.R;
import com.britevio.sdk.config.model.SetupValueRequestModel;

import java.util.List;

import app.view.ViewHelper;

public class ConfirmAdapter extends RecyclerView.Adapter {
    /**
     * Held as given, not copied, and read on every bind, so changes to the list appear only after
     * the adapter is notified.
     */
    public List<SetupValueRequestModel.DataList> items;

    public ConfirmAdapter(List<SetupValueRequestModel.DataList> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建Item视图
        View view = ViewHelper.inflateLayout(parent, R.layout.item_dialogr_confirm, parent, false);
        return new ConfirmViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // 绑定数据到Item视图
        ConfirmViewHolder holder = (ConfirmViewHolder) viewHolder;
        holder.titleText.setText(items.get(position).getTitle());
        // Value and unit are joined with no space, e.g. value 25 and unit "%" give "25%".
        holder.valueText.setText(items.get(position).getValue() + items.get(position).getUnit());
        if (!items.get(position).getInputType().equals("input")) {
            // Shows "enabled" only when the value text is exactly "1.0" or "1"; any other value,
            // such as "0" or "1.00", shows "disabled".
            holder.valueText.setText((items.get(position).getValue().equals("1.0") ? items.get(position).getValue().equals("1.0") : items.get(position).getValue().equals("1")) ? "enabled" : "disabled");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // ViewHolder类，用于缓存Item视图中的子视图
    public class ConfirmViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, valueText;

        public ConfirmViewHolder(View itemView) {
            super(itemView);
            valueText = itemView.findViewById(R.id.itemValue);
            titleText = itemView.findViewById(R.id.itemTitle);
        }
    }
}
