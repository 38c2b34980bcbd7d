/*
 * Shows each string emitted for the alert screen as a toast through the activity's showToast.
 */
package app.plant.callbacks;

import com.britevio.plant.ui.AlertActivity;
import androidx.lifecycle.Observer;

public class AlertSnObserver implements Observer {
    public final AlertActivity activity;

    public AlertSnObserver(AlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        String sn = (String) value;
        activity.showToast(sn);
    }
}
