/*
 * Shows the time zone list as one tappable title per row, reusing the country row layout and its
 * countryTextView. Each bind attaches a TimezoneSelectListener that holds this adapter and the
 * position. On a tap, that listener passes the item's code and title to the adapter's
 * ValueChangeListener.
 */
package app.selector.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ValueChangeListener;
import app.view.ViewHelper;

import com.britevio.iaq.R;
import com.britevio.sdk.user.moduel.TimezoneDataModel;

import java.util.List;

public class TimezoneAdapter extends RecyclerView.Adapter {

    /**
     * This listener receives the picked code and title. The adapter itself never closes anything.
     */
    public ValueChangeListener callback;
    public List<TimezoneDataModel.ArrList> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TimezoneViewHolder holder = new TimezoneViewHolder(ViewHelper.inflateLayout(parent, R.layout.item_country, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimezoneViewHolder viewHolder = (TimezoneViewHolder) holder;
        viewHolder.titleView.setText(items.get(position).getTitle());
        // A new listener on every bind ties the click to the item now shown in the recycled row.
        viewHolder.titleView.setOnClickListener(new TimezoneSelectListener(this, position));
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return this.items.size();
    }

    public TimezoneAdapter(ValueChangeListener callback, List<TimezoneDataModel.ArrList> items) {
        this.items = items;
        this.callback = callback;
    }


    public class TimezoneViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public TimezoneViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.countryTextView);
        }
    }
}
