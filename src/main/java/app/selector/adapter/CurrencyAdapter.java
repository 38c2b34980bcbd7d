/*
 * Shows the currency list as one tappable title per row, reusing the country row layout and its
 * countryTextView. Each bind attaches a CurrencySelectListener that holds this adapter and the
 * position. On a tap, that listener passes the item's code and title to the adapter's
 * StringPairListener. The item list is kept by reference.
 */
package app.selector.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.StringPairListener;
import app.view.ViewHelper;

import com.britevio.iaq.R;
import com.britevio.sdk.user.moduel.CurrencyDataModel;

import java.util.List;

public class CurrencyAdapter extends RecyclerView.Adapter {

    /**
     * CurrencyListObserver reads this from the dialog when the list arrives. Clearing the dialog's
     * field later does not change the value held here.
     */
    public StringPairListener callback;
    public List<CurrencyDataModel.ArrList> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CurrencyViewHolder holder = new CurrencyViewHolder(ViewHelper.inflateLayout(parent, R.layout.item_country, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CurrencyViewHolder viewHolder = (CurrencyViewHolder) holder;
        viewHolder.titleView.setText(items.get(position).getTitle());
        // A new listener on every bind ties the click to the item now shown in the recycled row.
        viewHolder.titleView.setOnClickListener(new CurrencySelectListener(this, position));
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return this.items.size();
    }

    public CurrencyAdapter(StringPairListener callback, List<CurrencyDataModel.ArrList> items) {
        this.items = items;
        this.callback = callback;
    }


    public class CurrencyViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public CurrencyViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.countryTextView);
        }
    }
}
