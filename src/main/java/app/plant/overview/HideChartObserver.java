/*
 * Hides the chart's progress bar with GONE whenever the observed value changes, whether it is true
 * or false.
 */
package app.plant.overview;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * 隐藏加载进度
 */

public class HideChartObserver implements Observer<Boolean> {

    public final ChartDayFragment2 fragment;

    public HideChartObserver(ChartDayFragment2 chartDayFragment2) {
        this.fragment = chartDayFragment2;
    }

    @Override
    public void onChanged(Boolean aBoolean) {
        fragment.binding.chartProgressBar.setVisibility(View.GONE);
    }
}
