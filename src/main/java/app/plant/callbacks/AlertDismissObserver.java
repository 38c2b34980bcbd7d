package app.plant.callbacks;

import app.dialog2.LoadingDialog;
import com.britevio.plant.ui.AlertActivity;

/**
 * Closes the loading dialog whatever Boolean value arrives.
 */
public class AlertDismissObserver implements c.p.t {
    public AlertDismissObserver(AlertActivity activity) {

    }

    @Override
    public void a(Object value) {
        Boolean isDone = (Boolean) value;
        LoadingDialog.dismissLoading();
    }
}
