/*
 * Shows each string the observed value delivers as a toast on the chart fragment.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

public class StringObserver implements Observer<String> {
    public final ChartDayFragment2 fragment;

    public StringObserver(ChartDayFragment2 chartDayFragment) {
        this.fragment = chartDayFragment;
    }

    @Override
    public void onChanged(String s) {
        fragment.showToast(s);
    }
}
