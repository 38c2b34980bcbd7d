/*
 * Shows each String emitted on the view model's text data as a toast on the day chart fragment.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

public class DayChartTitleObserver implements Observer {
    public final ChartDayFragment owner;

    public DayChartTitleObserver(ChartDayFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onChanged(Object t) {
        String msg = (String) t;
        owner.showToast(msg);
    }
}
