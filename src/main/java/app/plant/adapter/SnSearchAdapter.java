/*
 * Lists searched serials as GroupItem rows, each with a checkbox. The checkbox writes its state
 * back into the row's checked flag through SnCheckChangeListener, and binding rewrites each row's
 * sid into its display form.
 */
package app.plant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britevio.iaq.R;

import app.plant.model.GroupItem;
import app.view.ViewHelper;

import java.util.List;

public class SnSearchAdapter extends RecyclerView.Adapter {
    public List<GroupItem> snItems;

    public SnSearchAdapter(Context context, List<GroupItem> snItems) {
        this.snItems = snItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SnSearchViewHolder(ViewHelper.inflateLayout(parent, R.layout.item_search_sn, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SnSearchViewHolder snSearchViewHolder = (SnSearchViewHolder) holder;
        // Keeps the text after the first '-', removes every "NEP", then stores the result back
        // into the item, so later reads of sid see the short form. Example: "X-NEP123" gives
        // "NEP123", then "123". On a later bind there is no '-', so indexOf returns -1 and
        // substring(0) keeps "123".
        int i = snItems.get(position).getSid().indexOf("-");
        String sid = snItems.get(position).getSid().substring(i + 1).replace("NEP", "");
        snItems.get(position).sid = sid;
        snSearchViewHolder.serialNameText.setText(sid);
        // A null name shows as empty text.
        snSearchViewHolder.deviceTypeText.setText(snItems.get(position).name != null ? snItems.get(position).name : "");
        // The listener is cleared before setChecked, so restoring this row's state on a recycled
        // holder cannot fire the previous row's listener and overwrite its flag.
        snSearchViewHolder.checkBox.setOnCheckedChangeListener(null);
        snSearchViewHolder.checkBox.setChecked(snItems.get(position).checked);
        // 如果点击条目,触发改变
        snSearchViewHolder.checkBox.setOnCheckedChangeListener(new SnCheckChangeListener(this, position));
    }

    @Override
    public int getItemCount() {
        return snItems.size();
    }

    public class SnSearchViewHolder extends RecyclerView.ViewHolder {
        public TextView serialNameText;
        public TextView deviceTypeText;
        public CheckBox checkBox;

        public SnSearchViewHolder(@NonNull View itemView) {
            super(itemView);
            serialNameText = itemView.findViewById(R.id.serialName);
            deviceTypeText = itemView.findViewById(R.id.deviceType);
            checkBox = itemView.findViewById(R.id.intoCheckBox);
        }
    }
}
