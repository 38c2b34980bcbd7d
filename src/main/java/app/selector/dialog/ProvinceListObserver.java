/*
 * Each time the provinces value changes to a list, replaces the country dialog's list with those
 * provinces, reusing countryRecyclerView. A null value is ignored and the country list stays, such
 * as the one CountryDialogFragment.onStart sets on every start.
 */
package app.selector.dialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.lifecycle.Observer;

import app.selector.adapter.ProvinceAdapter;

import com.britevio.iaq.R;
import com.britevio.sdk.user.moduel.ProvinceDataModel;

import java.util.List;

public class ProvinceListObserver implements Observer {

    public final CountryDialogFragment dialog;

    public ProvinceListObserver(CountryDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object o) {
        List<ProvinceDataModel.list> countries = (List<ProvinceDataModel.list>) o;

        // On a reopened dialog the provinces value starts as null, so skipping it here keeps the
        // cached country list on screen.
        if (countries != null) {

            // The dialog is passed as the callback so that ProvinceSelectListener can cast it and
            // read the stored country.
            ProvinceAdapter adapter = new ProvinceAdapter(this.dialog, countries);

            RecyclerView recyclerView = dialog.rootView.findViewById(R.id.countryRecyclerView);
            // One span with vertical orientation gives a plain single-column list, the same as the
            // country list.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, RecyclerView.VERTICAL));
            recyclerView.setAdapter(adapter);

        }
    }
}
