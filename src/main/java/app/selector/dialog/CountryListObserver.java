/*
 * Each time the countries value changes, builds a new CountryAdapter with the dialog as callback.
 * It sets that adapter on countryRecyclerView with a one-column vertical layout.
 */
package app.selector.dialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.lifecycle.Observer;

import app.selector.adapter.CountryAdapter;

import com.britevio.iaq.R;
import com.britevio.sdk.user.moduel.CountryRequestModel;

import java.util.List;

public class CountryListObserver implements Observer {

    public final CountryDialogFragment dialog;

    public CountryListObserver(CountryDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object o) {
        List<CountryRequestModel.list> countries = (List<CountryRequestModel.list>) o;

        // Passing the dialog itself lets the selection listeners cast the callback back and reach
        // the dialog's fields.
        CountryAdapter adapter = new CountryAdapter(this.dialog, countries);

        // This is the same RecyclerView that ProvinceListObserver later fills with provinces.
        RecyclerView recyclerView = dialog.rootView.findViewById(R.id.countryRecyclerView);
        // One span with vertical orientation gives a plain single-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, RecyclerView.VERTICAL));
        recyclerView.setAdapter(adapter);

    }
}
