/*
 * Hides the day chart's progress bar whenever the view model's flag data emits, whatever value it
 * carries.
 */
package app.plant.overview;

import android.view.View;

import androidx.lifecycle.Observer;

public class DayChartLoadingObserver implements Observer {
    public final ChartDayFragment owner;

    public DayChartLoadingObserver(ChartDayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object t) {
        owner.binding.chartProgressBar.setVisibility(View.GONE);
    }
}
