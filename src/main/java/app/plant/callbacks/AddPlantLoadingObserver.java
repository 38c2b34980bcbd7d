/*
 * Closes the shared loading dialog on every change of the observed flag, true or false; the
 * constructor's page argument is not stored.
 */
package app.plant.callbacks;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;
import com.britevio.plant.ui.AddPlantOneActivity;

public class AddPlantLoadingObserver implements Observer<Boolean> {

    public AddPlantLoadingObserver(AddPlantOneActivity activity) {

    }

    @Override
    public void onChanged(Boolean value) {
        LoadingDialog.dismissLoading();
    }
}
