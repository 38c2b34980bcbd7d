/*
 * Hides the total chart fragment's progress bar on each emission of a boolean loading flag,
 * whether the flag is true or false.
 */
package app.plant.overview;

import android.view.View;

import androidx.lifecycle.Observer;

public class ChartTotalLoadingObserver implements Observer {

    private final ChartTotalFragment fragment;

    public ChartTotalLoadingObserver(ChartTotalFragment fragment) {
        this .fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        boolean b = (boolean) o;
        fragment.binding.chartProgressBar.setVisibility(View.GONE);
    }
}
