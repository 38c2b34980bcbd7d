package app.plant.callbacks;

import com.britevio.plant.ui.AlertActivity;

/**
 * Shows the received string verbatim as a toast.
 */
public class AlertSnObserver implements c.p.t {
    public final AlertActivity activity;

    public AlertSnObserver(AlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object value) {
        String sn = (String) value;
        activity.showToast(sn);
    }
}
