/*
 * Rebuilds the country list of a TimezoneDialog on each change of the observed list. Each new list
 * gets a fresh TimezoneAdapter holding the dialog's current listener. The adapter is shown in a
 * one-column vertical RecyclerView found in the dialog's rootView.
 */
package app.selector.dialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.selector.adapter.TimezoneAdapter;

import androidx.lifecycle.Observer;

import com.britevio.iaq.R;

import java.util.List;

public class CountryListObserver2 implements Observer {

    public final TimezoneDialog fragment;

    public CountryListObserver2(TimezoneDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        List countries = (List) value;
        TimezoneAdapter adapter = new TimezoneAdapter(this.fragment.listener, countries);

        // rootView must already be inflated; TimezoneDialog registers this observer in onStart,
        // after onCreateView has set it.
        RecyclerView countries_list = this.fragment.rootView.findViewById(R.id.countryRecyclerView);
        // One span turns the staggered grid into a plain vertical list; a new manager and adapter
        // replace the old ones on every change.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        countries_list.setLayoutManager(gridLayoutManager);
        countries_list.setAdapter(adapter);
    }
}
