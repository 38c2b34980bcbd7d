/*
 * Shows each string posted to it as a toast on ChartTotalFragment, one toast per emission.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

public class StringObserver2 implements Observer {

    private final ChartTotalFragment fragment;

    public StringObserver2(ChartTotalFragment fragment) {
        this .fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        String string = (String) o;
        fragment.showToast(string);
    }
}
