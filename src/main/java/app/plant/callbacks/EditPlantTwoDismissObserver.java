package app.plant.callbacks;

import app.dialog2.LoadingDialog;
import com.britevio.plant.ui.EditPlantTwoActivity;

/**
 * Closes the loading dialog whatever Boolean value arrives.
 */
public class EditPlantTwoDismissObserver implements c.p.t {
    public EditPlantTwoDismissObserver(EditPlantTwoActivity activity) {

    }

    @Override
    public void a(Object value) {
        Boolean isDismiss = (Boolean) value;
        LoadingDialog.dismissLoading();
    }
}
