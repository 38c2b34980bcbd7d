/*
 * Shows self-test status for a list of modules. Each row has a name, the address in the value
 * text, a description, and a status drawn from the module's type. Type 0 shows a progress bar, -1
 * shows the check image, and 1 shows the completion image together with the address. getItem gives
 * callers the ModuleInfo behind a row.
 */
package app.setup.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britevio.iaq.R;

import java.util.List;

import app.netconf.model.ModuleInfo;
import app.view.ViewHelper;

public class SelfTestAdapter extends RecyclerView.Adapter {
    public List<ModuleInfo> items;

    public SelfTestAdapter(List<ModuleInfo> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建Item视图
        View view = ViewHelper.inflateLayout(parent, R.layout.item_test_self, parent, false);
        return new SelfTestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // 绑定数据到Item视图
        SelfTestViewHolder holder = (SelfTestViewHolder) viewHolder;
        // Null name, address or description fields are shown as empty text.
        holder.titleText.setText(items.get(position).moduleName == null ? "" : items.get(position).moduleName);
        holder.valueText.setText(items.get(position).address == null ? "" : items.get(position).address);
        holder.thresholdsText.setText(items.get(position).description == null ? "" : items.get(position).description);

        // type is a status code; each case sets all four status views, so a recycled row does not
        // keep the status it showed before.
        switch (items.get(position).type) {
            case 0:
                holder.checkImage.setVisibility(View.GONE);
                holder.completionImage.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the value text's space reserved, so the layout
                // does not shift when type 1 reveals it.
                holder.valueText.setVisibility(View.INVISIBLE);
                holder.progressBar.setVisibility(View.VISIBLE);
                break;
            case -1:
                holder.checkImage.setVisibility(View.VISIBLE);
                holder.completionImage.setVisibility(View.GONE);
                holder.valueText.setVisibility(View.INVISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                break;
            case 1:
                holder.checkImage.setVisibility(View.GONE);
                holder.completionImage.setVisibility(View.VISIBLE);
                // Only type 1 makes the address text visible.
                holder.valueText.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // ViewHolder类，用于缓存Item视图中的子视图
    public class SelfTestViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, valueText, thresholdsText;
        public ProgressBar progressBar;
        public ImageView checkImage, completionImage;

        public SelfTestViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.titleTextView);
            progressBar = itemView.findViewById(R.id.checkProgressBar);
            checkImage = itemView.findViewById(R.id.checkImageView);
            completionImage = itemView.findViewById(R.id.completionImageView);
            valueText = itemView.findViewById(R.id.valueTextView);
            thresholdsText = itemView.findViewById(R.id.thresholdsTextView);
        }
    }

    /**
     * Indexes items directly; an out-of-range i throws from List.get.
     */
    public ModuleInfo getItem(int i) {
        return items.get(i);
    }
}
