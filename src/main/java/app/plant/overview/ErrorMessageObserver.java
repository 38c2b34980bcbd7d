/*
 * Shows each observed error message as a toast on the overview fragment.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

public class ErrorMessageObserver implements Observer<String> {
    public final OverviewFragment fragment;

    public ErrorMessageObserver(OverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String message) {
        fragment.showToast(message);
    }
}
