/*
 * Each time the currencies value changes, builds a new CurrencyAdapter and sets it on
 * currencyRecyclerView with a one-column vertical layout.
 */
package app.selector.dialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.lifecycle.Observer;

import app.selector.adapter.CurrencyAdapter;

import com.britevio.iaq.R;
import com.britevio.sdk.user.moduel.CurrencyDataModel;

import java.util.List;

public class CurrencyListObserver implements Observer {

    public final CurrencyDialogFragment dialog;

    public CurrencyListObserver(CurrencyDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object o) {
        List<CurrencyDataModel.ArrList> currencies = (List<CurrencyDataModel.ArrList>) o;

        // The adapter gets the caller's listener as it is when the list arrives, not the dialog
        // itself.
        CurrencyAdapter adapter = new CurrencyAdapter(this.dialog.callback, currencies);
        RecyclerView recyclerView = dialog.rootView.findViewById(R.id.currencyRecyclerView);
        // One span with vertical orientation gives a plain single-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, RecyclerView.VERTICAL));
        recyclerView.setAdapter(adapter);

    }
}
