/*
 * Shows each observed message as a toast on the year chart fragment.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

public class MessageObserver implements Observer<String> {
    public final ChartYearFragment activity;

    public MessageObserver(ChartYearFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String message) {
        activity.showToast(message);
    }
}
