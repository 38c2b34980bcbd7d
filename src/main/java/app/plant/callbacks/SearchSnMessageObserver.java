/*
 * Shows each observed message as a toast on the serial-number search page.
 */
package app.plant.callbacks;

import androidx.lifecycle.Observer;

import com.britevio.plant.ui.SearchSNActivity;

public class SearchSnMessageObserver implements Observer<String> {
    public final SearchSNActivity activity;

    public SearchSnMessageObserver(SearchSNActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String message) {
        activity.showToast(message);
    }
}
