/*
 * Backs a RecyclerView with one row per entry of hours, each inflated from the item layout.
 * onBindViewHolder changes nothing, so every row shows the layout as it was inflated.
 */
package app.plant.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewHelper;
import com.britevio.iaq.R;
import com.britevio.sdk.plant.model.HourListModel;

import java.util.List;

public class HourListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<HourListModel> hours;

    public HourListAdapter(List<HourListModel> hours) {
        this.hours = hours;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = ViewHelper.inflateLayout(parent, R.layout.item_add_buy, parent, false);
        return new HourViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count follows the list size at each call, so added entries appear only after a
        // notify call; the list must be non-null.
        return hours.size();
    }


    public class HourViewHolder extends RecyclerView.ViewHolder {

        public HourViewHolder(View itemView) {
            super(itemView);

        }
    }
}
