/*
 * Hides the year chart's progress bar on any change of the observed flag, whether true or false.
 */
package app.plant.overview;

import android.view.View;

import androidx.lifecycle.Observer;

public class ChartYearHideObserver implements Observer<Boolean> {
    public final ChartYearFragment activity;

    public ChartYearHideObserver(ChartYearFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean flag) {
        activity.binding.chartProgressBar.setVisibility(View.GONE);
    }
}
