/*
 * Shows the no-data string resource as a toast on the overview fragment for every change of the
 * flag; the flag's value is not read.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

import com.britevio.iaq.R;

public class NoDataObserver implements Observer<Boolean> {

    public final OverviewFragment fragment;
    public NoDataObserver(OverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean flag) {
        fragment.showToast(fragment.getResources().getString(R.string.plant_no_data));
    }
}
