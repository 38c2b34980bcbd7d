/*
 * Closes the shared loading dialog on every change of the observed flag; the search page argument
 * is not stored.
 */
package app.plant.callbacks;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;
import com.britevio.plant.ui.SearchSNActivity;

public class SearchSnDismissObserver implements Observer<Boolean> {
    public SearchSnDismissObserver(SearchSNActivity activity) {
    }

    @Override
    public void onChanged(Boolean flag) {
        LoadingDialog.dismissLoading();
    }
}
