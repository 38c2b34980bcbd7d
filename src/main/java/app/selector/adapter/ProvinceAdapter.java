/*
 * Shows one country's provinces as one tappable title per row, reusing the country row layout.
 * Each bind attaches a ProvinceSelectListener that holds this adapter and the position. That
 * listener ends the pick through the adapter's callback.
 */
package app.selector.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CountryCallback;
import app.view.ViewHelper;

import com.britevio.iaq.R;
import com.britevio.sdk.user.moduel.ProvinceDataModel;

import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter {

    /**
     * ProvinceListObserver sets this to the CountryDialogFragment, and ProvinceSelectListener
     * casts it back to that type.
     */
    public CountryCallback callback;
    public List<ProvinceDataModel.list> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProvinceViewHolder holder = new ProvinceViewHolder(ViewHelper.inflateLayout(parent, R.layout.item_country, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProvinceViewHolder viewHolder = (ProvinceViewHolder) holder;
        viewHolder.titleView.setText(items.get(position).getTitle());
        // A new listener on every bind ties the click to the item now shown in the recycled row.
        viewHolder.titleView.setOnClickListener(new ProvinceSelectListener(this, position));
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return this.items.size();
    }

    public ProvinceAdapter(CountryCallback callback, List<ProvinceDataModel.list> items) {
        this.items = items;
        this.callback = callback;
    }


    public class ProvinceViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public ProvinceViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.countryTextView);
        }
    }
}
