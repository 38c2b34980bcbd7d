/*
 * Shows each message string published to it as a toast on the SearchPVActivity it holds.
 */
package app.plant.callbacks;

import com.britevio.plant.ui.SearchPVActivity;
import androidx.lifecycle.Observer;

public class SearchPVMessageObserver implements Observer<String> {
    public final SearchPVActivity activity;

    public SearchPVMessageObserver(SearchPVActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String message) {
        activity.showToast(message);
    }
}
