/*
 * Closes the shared loading dialog whenever the observed flag changes, whatever its value; the
 * page argument is not stored.
 */
package app.plant.callbacks;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;
import com.britevio.plant.ui.EditPlantOneActivity;

public class EditPlantDismissObserver implements Observer<Boolean> {

    public EditPlantDismissObserver(EditPlantOneActivity activity) {

    }

    @Override
    public void onChanged(Boolean value) {
        LoadingDialog.dismissLoading();
    }
}
