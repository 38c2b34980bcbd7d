/*
 * Hides the shared loading dialog for every Boolean emitted on the second edit screen, whatever
 * its value.
 */
package app.plant.callbacks;

import app.dialog2.LoadingDialog;
import com.britevio.plant.ui.EditPlantTwoActivity;
import androidx.lifecycle.Observer;

public class EditPlantTwoDismissObserver implements Observer {
    public EditPlantTwoDismissObserver(EditPlantTwoActivity activity) {

    }

    @Override
    public void onChanged(Object value) {
        Boolean isDismiss = (Boolean) value;
        LoadingDialog.dismissLoading();
    }
}
