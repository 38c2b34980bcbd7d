/*
 * Shows GridFrequency entries as single text rows and marks the chosen one by text colour. The
 * adapter keeps the caller's list, so GridFrequencyClickListener flips flags on these same
 * objects, and the dialog's confirm step later finds the chosen one there.
 */
package app.plant.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britevio.iaq.R;
import com.britevio.sdk.plant.model.GroupFilterDataModel.GridFrequency;

import java.util.List;

import app.view.ViewHelper;

public  class  GridFrequencyAdapter  extends RecyclerView.Adapter {
    public  class  GridFrequencyViewHolder  extends RecyclerView.ViewHolder {
        public TextView label;

        public  GridFrequencyViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.itemTemplateText);
            FrameLayout frameLayout = itemView.findViewById(R.id.itemTemplateFrameLayout);
        }
    }

    /**
     * The caller's list itself, shared with GridFrequencyDialog and its confirm listener.
     */
    public  List<GridFrequency> items;

    public  GridFrequencyAdapter(List<GridFrequency> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewHelper.inflateLayout(parent, R.layout.item_template, parent,false);
        return new GridFrequencyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GridFrequencyViewHolder viewHolder = (GridFrequencyViewHolder) holder;
        viewHolder.label.setText(items.get(position).getTitle());
        // Both branches set a colour, so a reused holder always shows the colour of the entry now
        // bound.
        if (items.get(position).isChoose()) {
            viewHolder.label.setTextColor(Color.parseColor("#6EC68B"));
        } else {
            viewHolder.label.setTextColor(Color.parseColor("#2B2B34"));
        }
        // The listener holds this bind's position; because a click calls notifyDataSetChanged,
        // every row is rebound and gets a fresh listener.
        viewHolder.label.setOnClickListener(new GridFrequencyClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
