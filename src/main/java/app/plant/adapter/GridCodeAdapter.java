/*
 * Shows a list of GridCode entries as single text rows, colouring the one marked as chosen. The
 * list is held by reference, so GridCodeClickListener changes the chosen flags in place, and
 * GridCodeDialog's confirm step reads them back from the same items.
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
import com.britevio.sdk.plant.model.GroupFilterDataModel.GridCode;

import java.util.List;

import app.view.ViewHelper;

public  class  GridCodeAdapter  extends RecyclerView.Adapter {

    public  class  GridCodeViewHolder  extends RecyclerView.ViewHolder {
        public TextView label;

        public  GridCodeViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.itemTemplateText);
            FrameLayout frameLayout = itemView.findViewById(R.id.itemTemplateFrameLayout);
        }
    }

    /**
     * Shared with the dialog that built this adapter; the constructor stores the caller's list
     * itself.
     */
    public  List<GridCode> items;

    public  GridCodeAdapter(List<GridCode> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewHelper.inflateLayout(parent, R.layout.item_template, parent,false);
        return new GridCodeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GridCodeViewHolder viewHolder = (GridCodeViewHolder) holder;
        viewHolder.label.setText(items.get(position).getTitle());
        // Each bind sets one of the two colours, so a recycled row never keeps the colour of the
        // entry it showed before.
        if (items.get(position).isChoose()) {
            viewHolder.label.setTextColor(Color.parseColor("#6EC68B"));
        } else {
            viewHolder.label.setTextColor(Color.parseColor("#2B2B34"));
        }
        // A new listener on each bind captures this position; it stays correct because every click
        // rebinds all rows.
        viewHolder.label.setOnClickListener(new GridCodeClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
