/*
 * Shows each string emitted for the full-screen chart activity as a toast through the activity's
 * showToast.
 */
package app.plant.callbacks;

import com.britevio.plant.ui.FullActivity;
import androidx.lifecycle.Observer;

public class FullSnObserver implements Observer {
    public final FullActivity activity;

    public FullSnObserver(FullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        String sn = (String) value;
        activity.showToast(sn);
    }
}
