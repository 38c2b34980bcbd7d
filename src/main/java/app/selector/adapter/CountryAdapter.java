/*
 * Shows the country list as one tappable title per row, using the item_country row layout. Each
 * bind attaches a new CountrySelectListener that holds this adapter and the row position. When the
 * row is tapped, that listener reads the item and the callback back from the adapter's public
 * fields. The constructor keeps the caller's list by reference, so later changes to that list show
 * up here after a rebind.
 */
package app.selector.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CountryCallback;
import app.view.ViewHelper;

import com.britevio.iaq.R;
import com.britevio.sdk.user.moduel.CountryRequestModel;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter {

    /**
     * CountrySelectListener casts this to CountryDialogFragment, so any other CountryCallback
     * makes a tap throw ClassCastException.
     */
    public CountryCallback callback;
    public List<CountryRequestModel.list> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row's countryTextView is the only view the holder keeps, and all text and clicks go
        // through it.
        CountryViewHolder holder = new CountryViewHolder(ViewHelper.inflateLayout(parent, R.layout.item_country, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountryViewHolder viewHolder = (CountryViewHolder) holder;
        viewHolder.titleView.setText(items.get(position).getTitle());
        // A new listener on every bind keeps a recycled row from carrying the position of the item
        // it showed before.
        viewHolder.titleView.setOnClickListener(new CountrySelectListener(this, position));
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return this.items.size();
    }

    public CountryAdapter(CountryCallback callback, List<CountryRequestModel.list> items) {
        this.items = items;
        this.callback = callback;
    }


    public class CountryViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public CountryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.countryTextView);
        }
    }
}
