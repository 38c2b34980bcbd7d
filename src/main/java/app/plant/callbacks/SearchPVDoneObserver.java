/*
 * Dismisses the shared loading dialog on every Boolean change regardless of value; the
 * SearchPVActivity argument is not stored.
 */
package app.plant.callbacks;

import app.dialog2.LoadingDialog;
import com.britevio.plant.ui.SearchPVActivity;
import androidx.lifecycle.Observer;

public class SearchPVDoneObserver implements Observer<Boolean> {
    public SearchPVDoneObserver(SearchPVActivity activity) {
    }

    @Override
    public void onChanged(Boolean data) {
        LoadingDialog.dismissLoading();
    }
}
