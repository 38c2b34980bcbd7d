/*
 * Shows each string posted for MonthChartFragment as a toast, with no empty check and no reset
 * afterwards.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

public class SerialNameObserver implements Observer<String> {
    public final MonthChartFragment fragment;

    public SerialNameObserver(MonthChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String s) {
        fragment.showToast(s);
    }
}
