/*
 * Hides the month chart's progress bar on every change of the observed flag, whatever its value.
 */
package app.plant.overview;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * 月线图数据
 */
public class ChartMonthObserver implements Observer<Boolean> {
    public final MonthChartFragment fragment;

    public ChartMonthObserver(MonthChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean aBoolean) {
        fragment.binding.chartProgressBar.setVisibility(View.GONE);
    }
}
