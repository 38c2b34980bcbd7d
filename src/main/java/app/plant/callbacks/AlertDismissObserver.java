/*
 * Hides the shared loading dialog for every Boolean emitted on the alert screen, whatever its
 * value.
 */
package app.plant.callbacks;

import app.dialog2.LoadingDialog;
import com.britevio.plant.ui.AlertActivity;
import androidx.lifecycle.Observer;

public class AlertDismissObserver implements Observer {
    public AlertDismissObserver(AlertActivity activity) {

    }

    @Override
    public void onChanged(Object value) {
        Boolean isDone = (Boolean) value;
        LoadingDialog.dismissLoading();
    }
}
